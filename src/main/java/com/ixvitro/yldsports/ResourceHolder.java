/*
 * Declares an empty final class with no members.
 */
package com.ixvitro.yldsports;

public final class ResourceHolder 
{
}
