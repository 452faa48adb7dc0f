// Stand-in for the AIR runtime's class of the same name, which no registry serves.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
