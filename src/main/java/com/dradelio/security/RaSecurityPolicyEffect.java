package com.dradelio.security;

/**
 * Deny outranks Allow at every level, so any new effect needs its precedence defined against both.
 */
public enum RaSecurityPolicyEffect {
    /**
     * Allow this Statement's Actions to be performed
     * This may be over ridden by other Policy statements and/or Policies
     */
    Allow,
    /**
     * Deny this Statement's Actions to be performed.
     * This cannot be over ridden by other Policy statements and/or Policies
     */
    Deny,
}
