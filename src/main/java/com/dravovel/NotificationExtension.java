/*
 * Extension entry point that creates one NotificationContext on the first request and returns that
 * same instance for every later createContext call, whatever the type string.
 */
package com.dravovel;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NotificationExtension implements FREExtension {  
    private FREContext fContext;  
    public FREContext createContext(String type) {  
        if(fContext == null) fContext = new NotificationContext();  
        return fContext;  
    }  
  
    @Override  
    public void dispose() {  
          
    }  
  
    @Override  
    public void initialize() {  
          
    }  
}
