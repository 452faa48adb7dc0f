/*
 * FREContext that maps the names addNotification and clearNotifications to their native functions.
 * It builds a new map on each getFunctions call, and dispose does nothing.
 */
package com.dravovel;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

/** 
 * context对象 包含创建推送与清楚推送两个对象 
 */  
public class NotificationContext extends FREContext {  
  
    @Override  
    public Map<String, FREFunction> getFunctions() {  
        Map<String,FREFunction> funs = new HashMap<String,FREFunction>();  
        funs.put("addNotification", new AddNotificationFunction());  
        funs.put("clearNotifications", new ClearNotificationFunction());  
        return funs;  
    }  
  
    @Override  
    public void dispose() {  
    }
  
  
}
