/*
 * Has the same five fields, defaults and accessors as FilterParamMusicParamActionClass, but the
 * two are separate types with no shared base, so one cannot be passed where the other is expected.
 */
package com.filter;

public class FilterParamMusicParamClass{
	private String music_name = "";
	private String base_path = "";
	private int delay_time = 0;
	private boolean b_loop = false;
	private int index = 0;

	public void setmusic_name(String _music_name){this.music_name =_music_name;}
	public void setbase_path(String _base_path){this.base_path =_base_path;}
	public void setdelay_time(int _delay_time){this.delay_time =_delay_time;}
	public void setb_loop(boolean _b_loop){this.b_loop =_b_loop;}
	public void setindex(int _index){this.index =_index;}
	
	public String getmusic_name(){return this.music_name;}
	public String getbase_path(){return this.base_path;}
	public int getdelay_time(){return this.delay_time;}
	public boolean getb_loop(){return this.b_loop;}
	public int getindex(){return this.index;}
}
