/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.ixvitro.yldsports;

public interface ActionCallback {
}
