/*
 * Stand-in for the Egret runtime's INativePlayer (a game engine host, not served by any
 * registry here): only the interface through which the game calls native code.
 */
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    interface INativeInterface {
        void callback(String message);
    }
}
