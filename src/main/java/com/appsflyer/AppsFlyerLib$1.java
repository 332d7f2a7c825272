/*
 * Callback for a deep-link attribution lookup: on success it merges the returned pairs into the
 * shared map, stores that map and hands it to AppsFlyerLib; on failure it stores the map and
 * reports the error. The context is held weakly.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$1
  implements t.c
{
  private AppsFlyerLib ˋ;
  private Map ॱ;
  /**
   * Once the context has been collected, storing the map is silently skipped.
   */
  private WeakReference ˎ;
  
  AppsFlyerLib$1(AppsFlyerLib paramAppsFlyerLib, Map paramMap, WeakReference paramWeakReference)
  {
    this.ˋ = paramAppsFlyerLib;
    this.ॱ = paramMap;
    this.ˎ = paramWeakReference;
  }
  
  @Override
  public final void ˊ(Map<String, String> paramMap)
  {
    Iterator localIterator = paramMap.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      // Incoming keys overwrite any existing entries with the same key in the shared map.
      this.ॱ.put(str, paramMap.get(str));
    }
    ˋ(this.ॱ);
    AppsFlyerLib.access$20800(this.ॱ);
  }
  
  @Override
  public final void ˏ(String paramString)
  {
    // Without a registered listener, a failure neither stores the map nor reports anything.
    if (AppsFlyerLib.ॱˊ != null)
    {
      ˋ(this.ॱ);
      AppsFlyerLib.ॱˊ.onAttributionFailure(paramString);
    }
  }
  
  // Stores the attribution data as JSON under "deeplinkAttribution" while the context is still alive.
  private void ˋ(Map<String, String> paramMap)
  {
    if (this.ˎ.get() != null)
    {
      String str = new JSONObject(paramMap).toString();
      AppsFlyerLib.access$7800((Context)this.ˎ.get(), "deeplinkAttribution", str);
    }
  }
}
