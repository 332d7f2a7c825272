/*
 * Plain mutable holder with one getter and setter per field. roleCount is stored separately, and
 * nothing keeps it equal to roles.size(), so whoever fills the bean must set both.
 */
package com.telmetia.boomoji.photo.select.bean;

import java.util.List;

/**
 * Template and avatars of a photo, sent to Unity as JSON: roles are Character.json paths.
 */
public class PhotoUnityBean {

    private int roleCount;
    private String templatePath;
    private List<String> roles;

    public int getRoleCount() {
        return roleCount;
    }

    public void setRoleCount(int roleCount) {
        this.roleCount = roleCount;
    }

    public String getTemplatePath() {
        return templatePath;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public List<String> getRoles() {
        return roles;
    }

    /**
     * Keeps the list that is passed in, not a copy.
     */
    public void setRoles(List<String> roles) {
        this.roles = roles;
    }
}
