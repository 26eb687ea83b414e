/*
 * Wraps the IM SDK's user service behind static calls, in both callback and coroutine styles.
 * Profile lookups and self-profile updates first check an optional delegate installed with
 * setUserDelegate. When one is set, the request goes to the delegate and the SDK is not called;
 * otherwise the SDK's success and error lambdas are forwarded to the FetchCallback. Block-list
 * operations always go straight to the SDK. The suspend variants turn the same callbacks into a
 * ResultInfo, carrying the error code and text on failure.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.v2.V2NIMError
import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.V2NIMUserListener
import com.netease.nimlib.sdk.v2.user.V2NIMUserService
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.extend.V2IUserInfoDelegate
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import com.netease.yunxin.kit.corekit.model.ResultInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object V2UserInfoProvider {

  /**
   * Fetched once, when the object is first accessed, and shared by every method here. A listener
   * added through addUserListener stays registered until removeUserListener is given the same
   * instance.
   */
  private val userService: V2NIMUserService = NIMClient.getService(V2NIMUserService::class.java)
  private const val TAG = "UserInfoProvider"
  /**
   * When non-null, the callback and suspend profile methods route to it instead of the SDK; the
   * block-list methods ignore it. setUserDelegate replaces it and removeUserDelegate clears it.
   */
  private var userDelegate: V2IUserInfoDelegate? = null

  @JvmStatic
  fun getUserInfo(accountIds: List<String>, callback: FetchCallback<List<V2NIMUser>>?) {
    // Copying the mutable field into a local lets it be smart-cast to non-null, so a concurrent
    // removeUserDelegate after the check cannot make the call below hit null.
    val delegate = userDelegate
    if (delegate != null) {
      delegate.getUserInfo(accountIds, callback)
      return
    }
    // A null callback is allowed; the SDK request still runs and its result is dropped.
    userService
      .getUserList(
        accountIds,
        { users: List<V2NIMUser>? -> callback?.onSuccess(users) },
        { error: V2NIMError -> callback?.onError(error.code, error.desc) })
  }

  @JvmStatic
  fun removeUserDelegate() {
    userDelegate = null
  }

  @JvmStatic
  fun addUserListener(listener: V2NIMUserListener) {
    userService.addUserListener(listener)
  }

  /**
   * 更新当前账号的用户资料
   *
   * @param updateParams 待更新的用户资料
   * @param callback 结果回调。成功回调null
   */
  @JvmStatic
  fun updateSelfUserProfile(updateParams: V2NIMUserUpdateParams, callback: FetchCallback<Void>?) {
    val delegate = userDelegate
    if (delegate != null) {
      delegate.updateUserInfo(updateParams, callback)
      return
    }
    userService
      .updateSelfUserProfile(
        updateParams,
        { unused: Void? -> callback?.onSuccess(unused) },
        { error: V2NIMError -> callback?.onError(error.code, error.desc) })
  }

  /**
   * 从云端获取用户资料
   *
   * @param accountIds 待获取的用户 accountId 列表
   * @param callback 结果回调
   */
  @JvmStatic
  fun getUserListFromCloud(
      accountIds: List<String>,
      callback: FetchCallback<List<V2NIMUser>>?
  ) {
    val delegate = userDelegate
    if (delegate != null) {
      // Cloud fetches map to the delegate's fetchUserInfo, while local lookups in getUserInfo use
      // its getUserInfo.
      delegate.fetchUserInfo(accountIds, callback)
      return
    }
    userService
      .getUserListFromCloud(
        accountIds,
        { users: List<V2NIMUser>? -> callback?.onSuccess(users) },
        { error: V2NIMError -> callback?.onError(error.code, error.desc) })
  }

  @JvmStatic
  fun removeUserListener(listener: V2NIMUserListener) {
    userService.removeUserListener(listener)
  }

  @JvmStatic
  fun setUserDelegate(delegate: V2IUserInfoDelegate) {
    userDelegate = delegate
  }

  /**
   * 当前账号获取黑名单列表
   *
   * @param callback 结果回调。成功回调黑名单accountIds列表
   */
  @JvmStatic
  fun getBlockList(callback: FetchCallback<List<String>>?) {
    // There is no delegate check here or in the other block-list methods.
    userService
      .getBlockList(
        { accountIds: List<String>? -> callback?.onSuccess(accountIds) },
        { error: V2NIMError -> callback?.onError(error.code, error.desc) })
  }

  /**
   * 添加用户到当前账号的黑名单
   *
   * @param accountId 用户accountId
   * @param callback 结果回调。成功回调null
   */
  fun addUserToBlockList(accountId: String, callback: FetchCallback<Void>?) {
    // Unlike its neighbours, this method lacks @JvmStatic, so Java callers reach it through
    // V2UserInfoProvider.INSTANCE; the same holds for removeUserFromBlockList.
    userService
      .addUserToBlockList(
        accountId,
        { unused: Void? -> callback?.onSuccess(unused) },
        { error: V2NIMError -> callback?.onError(error.code, error.desc) })
  }

  /**
   * 从当前账号的黑名单移除用户
   *
   * @param accountId 用户accountId
   * @param callback 结果回调。成功回调null
   */
  fun removeUserFromBlockList(accountId: String, callback: FetchCallback<Void>?) {
    userService
      .removeUserFromBlockList(
        accountId,
        { unused: Void? -> callback?.onSuccess(unused) },
        { error: V2NIMError -> callback?.onError(error.code, error.desc) })
  }

  suspend fun getUserList(accountIds: List<String>): ResultInfo<List<V2NIMUser>> {
    // suspendCoroutine needs the continuation resumed exactly once. If the delegate or SDK never
    // calls back, the coroutine stays suspended, and a second resume throws IllegalStateException.
    return suspendCoroutine { continuation ->
      val delegate = userDelegate
      if (delegate != null) {
        delegate.getUserInfo(
          accountIds,
          object : FetchCallback<List<V2NIMUser>> {
            override fun onError(code: Int, msg: String?) {
              // A null message becomes an empty string, so ErrorMsg never receives null text; for
              // example, onError(1, null) resumes with ErrorMsg(1, "") and a false success flag.
              continuation.resume(ResultInfo(null, false, ErrorMsg(code, msg ?: "")))
            }

            override fun onSuccess(param: List<V2NIMUser>?) {
              continuation.resume(ResultInfo(param))
            }
          })
        // Returning here keeps the SDK call below from running and resuming the continuation a
        // second time.
        return@suspendCoroutine
      }

      userService.getUserList(accountIds, {
        // success
        continuation.resume(ResultInfo(it))
      }, {
        // failed
        continuation.resume(ResultInfo(null, false, ErrorMsg(it.code, it.desc)))
      })
    }
  }

  suspend fun updateSelfUserProfile(updateParams: V2NIMUserUpdateParams): ResultInfo<Void?> {
    return suspendCoroutine { continuation ->
      val delegate = userDelegate
      if (delegate != null) {
        delegate.updateUserInfo(
          updateParams,
          object : FetchCallback<Void> {
            override fun onSuccess(param: Void?) {
              // The delegate's success value is discarded and null is wrapped, whereas the SDK
              // branch below wraps whatever value the SDK passes.
              continuation.resume(ResultInfo(null))
            }

            override fun onError(code: Int, msg: String?) {
              continuation.resume(ResultInfo(null, false, ErrorMsg(code, msg ?: "")))
            }
          })
        return@suspendCoroutine
      }

      userService.updateSelfUserProfile(updateParams, {
        // success
        continuation.resume(ResultInfo(it))
      }, {
        // failed
        continuation.resume(ResultInfo(null, false, ErrorMsg(it.code, it.desc)))
      })
    }
  }

  /**
   * Bypasses the delegate like the callback version, resuming with the account ID list or with the
   * SDK's error code and description.
   */
  suspend fun getBlockList(): ResultInfo<List<String>> {
    return suspendCoroutine { continuation ->
      userService.getBlockList(
          {
            // success
            continuation.resume(ResultInfo(it))
          },
          {
            // failed
            continuation.resume(ResultInfo(null, false, ErrorMsg(it.code, it.desc)))
          })
    }
  }

  // Relays for MessageUserInfoSuccessDispatcher, which reaches them by index.
  @JvmStatic fun <T> handleGetUserListFromCloudSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
  /**
   * Each generic relay forwards the result unchanged and does nothing when cb is null.
   */
  @JvmStatic fun <T> handleGetBlockListSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
  @JvmStatic fun <T> handleGetUserInfoSuccess(cb: FetchCallback<T>?, r: T?) { cb?.onSuccess(r) }
  /**
   * The Void relays always pass null to onSuccess and never read r.
   */
  @JvmStatic fun handleAddUserToBlockListSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
  @JvmStatic fun handleRemoveUserFromBlockListSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
  @JvmStatic fun handleUpdateSelfUserProfileSuccess(cb: FetchCallback<Void>?, r: Void?) { cb?.onSuccess(null) }
}
