/*
 * The hook that Hilt_ServerActivity calls on its activity component before onCreate.
 */
package com.oblavel.bitbak2024.app.ui.servers;

/** Injects its screen through the activity component. */
public interface ServersInjector {
    void injectServers();
}
