package com.dradelio.security;

import java.util.Map;

/**
 * Context keys are free-form, so a policy condition can test any key a client supplies.
 */
public interface RaSecurity {
    /**
     * 
     * @param action is the String defining an action
     * @param context is a list of key/values for checking against the policy conditions.
     *                This is typically information supplied by a client. This might contain
     *                information like USER_AGENT="Raw/0.1" to switch permissions based on
     *                client type or custom information IP_ADDR="192.168.0.1".
     * @param policySet the policys to use to determine if the client request is allowed
     *                  to perform the action requested. The result is true if any of the policies
     *                  allow Allows the action
     * @return true if any of the policies allow the action described my context
     */
    boolean hasPermission(String action, Map<String, Object> context,  RaSecurityPolicySet policySet);

    /**
     * @param action is the String defining an action
     * @param context is a list of key/values for checking against the policy conditions.
     *                This is typically information supplied by a client. This might contain
     *                information like USER_AGENT="Raw/0.1" to switch permissions based on
     *                client type or custom information IP_ADDR="192.168.0.1"
     * @param policy the policy to use to determine if the client request is allowed to perform
     *               the action requested.
     * @return true if the policy allows the action described my context
     */
    boolean hasPermission(String action, Map<String, Object> context,  RaSecurityPolicy policy);

    /**
     * The returned policy gets its statements through add or addSimpleItem.
     */
    RaSecurityPolicy createPolicy();
}
