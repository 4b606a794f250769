package com.dradelio.action;

/**
 * An Enum to indicate how an RAction was received.
 *
 */
public enum RActionSource {
    
    /** Received over a wireless link */
    WIRELESS,
    /** Received over a wired link */
    WIRED, 
    /** Received via the EtherBridge */
    ETHERBRIDGE, 
    /** Received via a Telnet connection */
    TELNET, 
    /** Received via a legacy UDP connection */
    LEGACYUDP, 
    /** Received via a Web Connection */
    WEB, 
    /** Result of an Event action */
    EVENT, 
    /** Result of a Macro action */
    MACRO, 
    /** Result of a mapping action */
    MAPPING, 
    /** Received from a hub other than the selected one */
    HUB_OTHER, 
    /** Forwarded by the bridge */
    BRIDGE,
    /** Forwarded by a RAMPI device */
    RAMPI,
    /** For testing */
    _TESTING;
    
}
