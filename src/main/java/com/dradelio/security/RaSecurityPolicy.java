/*
 * Contract for a policy that collects statement items and answers, for an action and a context
 * map, whether it allows or denies that action.
 */
package com.dradelio.security;

import java.util.Map;

public interface RaSecurityPolicy {
    void add(RaSecurityPolicyStatementItem statementItem);
    
    boolean doesAllow(String action, Map<String,Object> context);
    boolean doesDeny(String action, Map<String,Object> context);
    RaSecurityPolicyStatementItem createStatement();

    RaSecurityPolicyStatementItem addSimpleItem(RaSecurityPolicyEffect effect, String ... actions);
}
