/*
 * Subclasses the push SDK's JCommonService without adding behaviour.
 */
package com.melvonex.runuser.service

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
