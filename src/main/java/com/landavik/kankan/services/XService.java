/*
 * Subclasses the JPush common service unchanged, adding no behaviour.
 */
package com.landavik.kankan.services;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
