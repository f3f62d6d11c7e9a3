/*
 * Reply type for calls that return no data, such as ApiUserWithdrawals.
 */
package com.landavik.kankan.net.bean;

public class ResEmpty {
}
