/*
 * Holds one record of text and integer fields, each read and written through its own getter and
 * setter with no checks or conversions, so a field keeps exactly what was last set. Nothing here
 * fills the fields; until a setter runs, the string fields are null and the int fields are 0.
 */
package com.telmetia.boomoji.homes.arlens.model;

public class LensModel {
	private String res_id;
	private String extra_info;
	/**
	 * This is 0 until setLock_type runs, and setLock_type stores any int, negatives included.
	 */
	private int lock_type;

	private String res_version;
	/**
	 * As a plain int this cannot hold null, so an unset size reads as 0, the same as a stored 0.
	 */
	private int size;
	private String res_name;
	private String sex;
	private String last_sup_app_version;
	private String extra_url;
	private String uid;
	private String download_url;
	private String icon_url;
	/**
	 * Like size, this defaults to 0 and accepts any int.
	 */
	private int order;

	public String getRes_id() {
		return res_id;
	}

	public void setRes_id(String res_id) {
		this.res_id = res_id;
	}

	public String getExtra_info() {
		return extra_info;
	}

	public void setExtra_info(String extra_info) {
		this.extra_info = extra_info;
	}

	public int getLock_type() {
		return lock_type;
	}

	public void setLock_type(int lock_type) {
		this.lock_type = lock_type;
	}

	public String getRes_version() {
		return res_version;
	}

	public void setRes_version(String res_version) {
		this.res_version = res_version;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getRes_name() {
		return res_name;
	}

	public void setRes_name(String res_name) {
		this.res_name = res_name;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLast_sup_app_version() {
		return last_sup_app_version;
	}

	public void setLast_sup_app_version(String last_sup_app_version) {
		this.last_sup_app_version = last_sup_app_version;
	}

	public String getExtra_url() {
		return extra_url;
	}

	public void setExtra_url(String extra_url) {
		this.extra_url = extra_url;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getDownload_url() {
		return download_url;
	}

	public void setDownload_url(String download_url) {
		this.download_url = download_url;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
