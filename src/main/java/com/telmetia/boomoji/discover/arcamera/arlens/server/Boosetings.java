/*
 * Keeps many small app settings in one SharedPreferences file, which the constructor opens in
 * multi-process mode. Each insert/get pair is tied to one fixed key. Most setters store a string
 * the caller passes in. Others take no argument and write the marker "1" to record that something
 * has happened. A few store booleans. Every method checks that the preferences handle is non-null,
 * and every write calls commit(), which writes to disk synchronously. Nothing here removes a key,
 * so once a marker is set it stays until the app's data is cleared. State is shared only through
 * the file, so any instance opened on the same name sees the same values.
 */
package com.telmetia.boomoji.discover.arcamera.arlens.server;

import android.content.Context;
import android.content.SharedPreferences;

public class Boosetings {
    //是否为第一次使用Hold and talk功能
    private static final String FIRST_HOLD_AND_TALK = "first_hold_and_talk";
   public String picpath="";//保存截图名
   /**
    * Field initializers run before the constructor body, so this name is already set when the file
    * is opened; changing it after construction does not switch the already-opened settings.
    */
   public  String PREFS_NAME="boosetingfile";//配置文件名称
    /**
     * Assigned once in the constructor; each method's null check falls back to a default instead
     * of throwing.
     */
    private SharedPreferences settings=null;
    public Boosetings(Context context){
        // MODE_MULTI_PROCESS is read through the instance but is a static constant; it makes
        // Android reload the file when another process has changed it.
        settings=context.getSharedPreferences(PREFS_NAME, context.MODE_MULTI_PROCESS);
    }



    /**
     * Overwrites any earlier value; per the SharedPreferences contract, putting a null string
     * removes the key, so getRecord returns null again.
     */
    public void insertRecord(String record){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("record",record);
            // commit() returns whether the write succeeded; the result is ignored here, so a
            // failed write goes unnoticed by the caller.
            ps.commit();
        }
    }


    public String getRecord(){
        if(settings!=null){
            // Yields null both when the key was never written and when the handle is null, so
            // callers cannot tell these cases apart.
            return settings.getString("record", null);
        }
        return null;
    }

    /**
     * The argument is stored under "filterControl"; the parameter name does not affect the key.
     */
    public void insertFilterControl(String Scene){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("filterControl",Scene);
            ps.commit();
        }
    }


    public String getFilterControl(){
        if(settings!=null){
            return settings.getString("filterControl", null);
        }
        return null;
    }

    public void insertSave(String save){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("Save",save);
            ps.commit();
        }
    }


    public String getSave(){
        if(settings!=null){
            return settings.getString("Save", null);
        }
        return null;
    }

    public void insertVision(String vision){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // The key literal "vison" must match the one in getVision exactly; changing only one
            // of them would make values already saved unreadable.
            ps.putString("vison",vision);
            ps.commit();
        }
    }


    public String getVision(){
        if(settings!=null){
            return settings.getString("vison", null);
        }
        return null;
    }
    /**
     * The argument is stored under "downPic" as given.
     */
    public void insertdownPic(String override){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("downPic",override);
            ps.commit();
        }
    }


    public String getdownPic(){
        if(settings!=null){
            return settings.getString("downPic", null);
        }
        return null;
    }

    /**
     * Stored under the key "pf"; getpf reads the same literal.
     */
    public  void insertpf(String startLens){
        if (settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("pf",startLens);
            ps.commit();
        }
    }

    public String getpf(){
        if(settings!=null){
            return settings.getString("pf", null);
        }
        return null;
    }

    /**
     * Stored under "lengroup", the same literal getLensgroupData reads.
     */
    public  void insertLensgroupData(String lensgroupData){
        if (settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("lengroup",lensgroupData);
            ps.commit();
        }
    }

    public String getLensgroupData(){
        if(settings!=null){
            return settings.getString("lengroup", null);
        }
        return null;
    }

    /**
     * The caller's token becomes the key itself, with the value "1", so each distinct token gets
     * its own entry. Example: after inserttoll("abc"), gettoll("abc") gives "1" and gettoll("xyz")
     * gives null. Tokens share the file's key space, so a token equal to a fixed key such as
     * "record" would overwrite that setting.
     */
    public  void inserttoll(String token){
        if (settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString(token,"1");
            ps.commit();
        }
    }

    public String gettoll(String token){
        if(settings!=null){
            // Returns "1" only for tokens that inserttoll has marked; any other token gives null.
            return settings.getString(token, null);
        }
        return null;
    }

    public void inserupdata(String updata){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Plain string overwrite under "updata"; no format is checked.
            ps.putString("updata",updata);
            ps.commit();
        }
    }


    public String getupdata(){
        if(settings!=null){
            return settings.getString("updata", null);
        }
        return null;
    }


    //用户第一次点击录音
    public void insertrecordAudiio(){
        // Writes the constant "1"; callers test getrecordAudiio() for non-null to know the action
        // has already happened once.
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("recordaudio","1");
            ps.commit();
        }
    }


    public String getrecordAudiio(){
        if(settings!=null){
            return settings.getString("recordaudio", null);
        }
        return null;
    }

    public void insertFirstOpenApp() {
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // The key is spelled "fristopenapp" and must match the getter's literal.
            ps.putString("fristopenapp","1");
            ps.commit();
        }
    }

    public String getFristOpenApp(){
        if(settings!=null){
            return settings.getString("fristopenapp", null);
        }
        return null;
    }

    public void insertFirstHoldAndTalk() {
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Writes false, so the default of true in isFirstHoldAndTalk stops applying. On a
            // fresh install it returns true; after this call it returns false.
            ps.putBoolean(FIRST_HOLD_AND_TALK,false);
            ps.commit();
        }
    }

    public boolean isFirstHoldAndTalk(){
        if(settings!=null){
            return settings.getBoolean(FIRST_HOLD_AND_TALK, true);
        }
        // With a null handle the fallback is false, the opposite of the missing-key default of
        // true.
        return false;
    }

    //首次进入特效点击
    public void insertFristlens(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // The same one-time marker pattern as the other "1" flags: null means not yet done.
            ps.putString("fristlens","1");
            ps.commit();
        }
    }

    public String getFristlens(){
        if(settings!=null){
            return settings.getString("fristlens", null);
        }
        return null;
    }



    public void insertHeaderCamera(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker under "headercamera"; later calls rewrite the same "1" and change nothing.
            ps.putString("headercamera","1");
            ps.commit();
        }
    }

    public String getHeaderCamera(){
        if(settings!=null){
            return settings.getString("headercamera", null);
        }
        return null;
    }

    public void insertChatList(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker under "chatlistfrist"; getChatList returns "1" once it has been set.
            ps.putString("chatlistfrist","1");
            ps.commit();
        }
    }

    public String getChatList(){
        if(settings!=null){
            return settings.getString("chatlistfrist", null);
        }
        return null;
    }

    // 首次Scan
    public void insertScan(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Keys are case-sensitive, so "Scanfrist" must be written exactly as in getScan.
            ps.putString("Scanfrist","1");
            ps.commit();
        }
    }

    public String getScan(){
        if(settings!=null){
            return settings.getString("Scanfrist", null);
        }
        return null;
    }

    // Boocode

    public void insertBooCode(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker "1" under "BooCode".
            ps.putString("BooCode","1");
            ps.commit();
        }
    }

    public String getBooCode(){
        if(settings!=null){
            return settings.getString("BooCode", null);
        }
        return null;
    }

    // boocode edit

    public void insertedit(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Uses the generic key "edit"; any other writer using "edit" in this file would share
            // the entry.
            ps.putString("edit","1");
            ps.commit();
        }
    }

    public String getedit(){
        if(settings!=null){
            return settings.getString("edit", null);
        }
        return null;
    }

    // 判断是不是二维码
    public void insertQrcode(String findrcode){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Unlike the markers, this stores whatever string the caller passes; null removes the
            // entry.
            ps.putString("qrcode",findrcode);
            ps.commit();
        }
    }

    public String getQrcode(){
        if(settings!=null){
            return settings.getString("qrcode", null);
        }
        return null;
    }
   // 二维码复播
    public void insertQReplay(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker under "qreplay".
            ps.putString("qreplay","1");
            ps.commit();
        }
    }

    public String getQReplay(){
        if(settings!=null){
            return settings.getString("qreplay", null);
        }
        return null;
    }


    // 判断是不是新的消息
    public void insertnewmessage(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Only ever set to "1"; no method in this class resets it.
            ps.putString("newmessage","1");
            ps.commit();
        }
    }

    public String getnewmessage(){
        if(settings!=null){
            return settings.getString("newmessage", null);
        }
        return null;
    }

    public void inserthelp(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker under "boohelp".
            ps.putString("boohelp","1");
            ps.commit();
        }
    }

    public String gethelp(){
        if(settings!=null){
            return settings.getString("boohelp", null);
        }
        return null;
    }

    // 保存版本号信息
    public void insertSysVersion(String  sysVersion){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Stored as a raw string; any comparison between versions is left to the caller.
            ps.putString("appversion",sysVersion);
            ps.commit();
        }
    }

    public String getSysVersion(){
        if(settings!=null){
            return settings.getString("appversion", null);
        }
        return null;
    }

    public void insertData(String datatime){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Saved as text under "datatime"; parsing it back to a time is the caller's job.
            ps.putString("datatime",datatime);
            ps.commit();
        }
    }

    public String getData(){
        if(settings!=null){
            return settings.getString("datatime", null);
        }
        return null;
    }

    // 保存名片路径
    public void insertMyCardPath(String  mycard){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Holds a path string under "mycardpath"; whether the file exists is not checked here.
            ps.putString("mycardpath",mycard);
            ps.commit();
        }
    }

    public String getMyCardPath(){
        if(settings!=null){
            return settings.getString("mycardpath", null);
        }
        return null;
    }
    //保存群名片路径
    public void insertGroupCardPath(String  groupCard){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Path string under "groupCardpath", kept apart from the personal card path.
            ps.putString("groupCardpath",groupCard);
            ps.commit();
        }
    }

    public String getGroupCardPath(){
        if(settings!=null){
            return settings.getString("groupCardpath", null);
        }
        return null;
    }

    //新特效集合
    public void insertnewlensvis(String lenvis){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Stored under "newlenvis", replacing any earlier set in full.
            ps.putString("newlenvis",lenvis);
            ps.commit();
        }
    }

    public String getnewlensvis(){
        if(settings!=null){
            return settings.getString("newlenvis", null);
        }
        return null;
    }

    public void insertCreateActivity(String statTime){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Stored under "createTime"; the getter is spelled getcreateActivity with a lowercase
            // c.
            ps.putString("createTime",statTime);
            ps.commit();
        }
    }

    public String getcreateActivity(){
        if(settings!=null){
            return settings.getString("createTime", null);
        }
        return null;
    }

    //使用点击界面gif动画

    public void insertFirstGif(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker "1" under "firstgif".
            ps.putString("firstgif","1");
            ps.commit();
        }
    }

    public String getFirstGif(){
        if(settings!=null){
            return settings.getString("firstgif", null);
        }
        return null;
    }

    //储存第一次使用app时候的时间

    public void insertFristappTime(String FristappTime){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // "fristapptime" and "Fristapptimenum" differ only in letter case and suffix; because
            // keys are case-sensitive they are two separate entries.
            ps.putString("fristapptime",FristappTime);
            ps.commit();
        }
    }

    public String getFristappTime(){
        if(settings!=null){
            return settings.getString("fristapptime", null);
        }
        return null;
    }

    //保存用户使用app的时间

    public void insertFristapptimenum(String Fristapptimenum){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Holds the caller's string; this class does no arithmetic on it.
            ps.putString("Fristapptimenum",Fristapptimenum);
            ps.commit();
        }
    }

    public String getFristapptimenum(){
        if(settings!=null){
            return settings.getString("Fristapptimenum", null);
        }
        return null;
    }


    public void insertFristAilens(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker under "firstai".
            ps.putString("firstai","1");
            ps.commit();
        }
    }

    public String getFristAilens(){
        if(settings!=null){
            return settings.getString("firstai", null);
        }
        return null;
    }


    //保存用户第一次下载者游戏

    public  void insertaFristGama(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker "1" under "fristgame", separate from the time kept under "fristgametime".
            ps.putString("fristgame","1");
            ps.commit();
        }
    }

    public String getFristGama(){
        if(settings!=null){
            return settings.getString("fristgame", null);
        }
        return null;
    }

    public  void insertaDownloadGamatime(String time){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Stored under "fristgametime", even though the method name says download time.
            ps.putString("fristgametime",time);
            ps.commit();
        }
    }

    public String getDownloadGamatime(){
        if(settings!=null){
            return settings.getString("fristgametime", null);
        }
        return null;
    }

    //保存用户第一次点击匿名消息

    public  void insertaFristanonymous(){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Marker under "anonymous".
            ps.putString("anonymous","1");
            ps.commit();
        }
    }

    public String getFristanonymous(){
        if(settings!=null){
            return settings.getString("anonymous", null);
        }
        return null;
    }


    public void insertStatisticsLensname(String lensname){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("StatisticsLensname",lensname);
            ps.commit();
        }
    }

    public String getStatisticsLensname(){
        if(settings!=null){
            // Defaults to an empty string when the key is missing but to null when the handle is
            // null, so a caller checking only isEmpty() could meet a null.
            return settings.getString("StatisticsLensname", "");
        }
        return null;
    }

    public void insertStatisticsLensGroupname(String groupname){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("StatisticsLensGroupname",groupname);
            ps.commit();
        }
    }

    public String getStatisticsLensGroupname(){
        if(settings!=null){
            // The same "" versus null split as getStatisticsLensname.
            return settings.getString("StatisticsLensGroupname", "");
        }
        return null;
    }


    public void insertStatisticsType(String type){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putString("StatisticsType",type);
            ps.commit();
        }
    }

    public String getStatisticsType(){
        if(settings!=null){
            // Missing key gives "" here, not null.
            return settings.getString("StatisticsType", "");
        }
        return null;
    }

    /**
     * putBoolean takes a primitive, so a null Boolean argument is auto-unboxed and throws
     * NullPointerException.
     */
    public void insertStatisticsFilter(Boolean type){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            ps.putBoolean("StatisticsFilter",type);
            ps.commit();
        }
    }

    public Boolean getStatisticsFilter(){
        if(settings!=null){
            // The primitive result is boxed into Boolean on return, so it is never null; both
            // missing key and null handle give false.
            return settings.getBoolean("StatisticsFilter", false);
        }
        return false;
    }

    public void insertStatisticsDoodle(Boolean type){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Same boxed-Boolean rule: a null argument throws NullPointerException on unboxing.
            ps.putBoolean("StatisticsDoodle",type);
            ps.commit();
        }
    }

    public Boolean getStatisticsDoodle(){
        if(settings!=null){
            return settings.getBoolean("StatisticsDoodle", false);
        }
        return false;
    }
    public void insertStatisticsSticker(Boolean type){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Stored under "StatisticsSticker"; the getter defaults to false.
            ps.putBoolean("StatisticsSticker",type);
            ps.commit();
        }
    }

    public Boolean getStatisticsSticker(){
        if(settings!=null){
            return settings.getBoolean("StatisticsSticker", false);
        }
        return false;
    }
    public void insertStatisticsText(Boolean type){
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Stored under "StatisticsText"; a null argument throws NullPointerException, as in
            // the other boolean setters.
            ps.putBoolean("StatisticsText",type);
            ps.commit();
        }
    }

    public Boolean getStatisticsText(){
        if(settings!=null){
            return settings.getBoolean("StatisticsText", false);
        }
        return false;
    }

    public void setEveryPlayReady() {
        if(settings!=null){
            SharedPreferences.Editor ps = settings.edit();
            // Although named set rather than insert, this is the same one-time "1" marker pattern.
            ps.putString("everyplayready", "1");
            ps.commit();
        }
    }

    public String getEveryPlayReady(){
        if(settings!=null){
            // Non-null ("1") only after setEveryPlayReady has committed.
            return settings.getString("everyplayready", null);
        }
        return null;
    }


}
