package com.dallezo.network;

/**
 * Receives connection changes from ConnectionManager.
 */
public interface ConnectionListener
{
  /**
   * Called whenever the network connection status is changed by
   * the connection manager.
   * @param connected true if the connection is UP
   */
  public abstract void onConnectionChanged (boolean connected);
  
}
