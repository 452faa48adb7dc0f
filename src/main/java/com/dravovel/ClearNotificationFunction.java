/*
 * Native function that cancels shown notifications and drops all pending ones through the shared
 * PushManager, creating the manager from the context's activity first if needed.
 */
package com.dravovel;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.example.test.PushManager;

/** 
 * 清除所有推送 
 */  
  
public class ClearNotificationFunction implements FREFunction {  
  
    @Override  
    public FREObject call(FREContext fContext, FREObject[] args) {  
        PushManager.getInstance(fContext.getActivity());
        PushManager.getInstance().ClearNotification();
        
        return null;  
    }  
}
