// Stand-in for InMobi's SdkInitializationListener (com.inmobi, not rebuilt): a type only.
package com.inmobi.sdk;

public interface SdkInitializationListener {}
