/*
 * Lets the app answer profile reads and writes itself. Each method reports through a FetchCallback
 * that may be null, so a result can have no one to receive it.
 */
package com.netease.yunxin.kit.corekit.im2.extend

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams

/**
 * The app's own source of user profiles. When set on V2UserInfoProvider it answers in place of the
 * SDK.
 */
interface V2IUserInfoDelegate {

    fun getUserInfo(accountIds: List<String>, callback: FetchCallback<List<V2NIMUser>>?)

    /** Like getUserInfo, but fetched fresh from the app's server. */
    fun fetchUserInfo(accountIds: List<String>, callback: FetchCallback<List<V2NIMUser>>?)

    /**
     * The callback is typed Void, so a success carries no value, only null.
     */
    fun updateUserInfo(params: V2NIMUserUpdateParams, callback: FetchCallback<Void>?)
}
