/*
 * Declares an empty class with no fields or methods.
 */
package com.landavik.kankan.net.api.user.userInfo;

public class ApibindInviteCode {
}
