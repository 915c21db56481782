/*
 * UNDEFINED means no check result yet; the manager's status fields start with it.
 */
package com.dallezo.network;

public enum ConnectionStatus {
    UNDEFINED,
    CONNECTED,
    DISCONNECTED
}
