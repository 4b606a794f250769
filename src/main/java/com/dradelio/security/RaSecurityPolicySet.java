/*
 * Exposes the list of policies that a permission check walks through.
 */
package com.dradelio.security;

import java.util.List;

public interface RaSecurityPolicySet {
    List<RaSecurityPolicy> getPolicies();
}
