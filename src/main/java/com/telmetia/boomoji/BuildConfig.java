package com.telmetia.boomoji;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.telmetia.bmoji";
  
  public static final String BUILD_TYPE = "release";
  
  public static final String BaseLoginURL = "https://auth-v2.app.example/";
  
  public static final String BaseLogout = "https://msg.app.example/";
  
  public static final String BaseStatistics = "https://d.app.example/";
  
  public static final String BaseURL = "https://api.tools.app.example/";
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "";
  
  public static final boolean LOG_DEBUG = false;
  
  public static final String P2adownload = "https://api.tools.app.example/api/p2a/download";
  
  public static final String P2aupload = "https://api.tools.app.example/api/p2a/upload";
  
  public static final String SetUnityUrl = "https://ugc-us-east-1.app.example/avatar/";
  
  public static final String UnityBaseURL = "https://api.tools.app.example/res2.0/";
  
  public static final String UploadUrl = "https://upload.app.example/";
  
  public static final int VERSION_CODE = 68;
  
  public static final String VERSION_NAME = "3.4.0";
  
  public static final String photo_new_base = " https://ugc-us-east-1.app.example/bemojiphoto/";
  
  public static final String sticker_base = " https://ugc-us-east-1.app.example/akeyboard/";
  
  public static final String sticker_new_base = " https://ugc-us-east-1.app.example/bemojisticker/";
  
  public static final String subPurchaseUrl = "https://api.tools.app.example/";
}
