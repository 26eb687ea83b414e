/*
 * Checks V2UserInfoProvider over the in-memory user service, first alone and then with a
 * V2IUserInfoDelegate. Alone, it updates the current account's profile, lists only known users,
 * fetches from the cloud and keeps a block list that rejects bad input. With a delegate, the
 * profile calls go to the delegate while the block list stays in the service. The delegate is
 * removed after each test because the provider is shared.
 */
package com.netease.yunxin.kit.corekit.im2.provider

import com.netease.nimlib.sdk.v2.user.V2NIMUser
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams
import com.netease.yunxin.kit.corekit.im2.extend.FetchCallback
import com.netease.yunxin.kit.corekit.im2.extend.V2IUserInfoDelegate
import com.netease.yunxin.kit.corekit.model.ErrorMsg
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.InMemoryUserService

@RunWith(RobolectricTestRunner::class)
class V2UserInfoProviderTest {

    /** Records each call and answers getUserInfo with an error. */
    private class RecordingDelegate : V2IUserInfoDelegate {
        val calls = mutableListOf<String>()

        override fun getUserInfo(accountIds: List<String>, callback: FetchCallback<List<V2NIMUser>>?) {
            calls += "get:$accountIds"
            // Answers with a null message, which reaches callers as an empty string in ErrorMsg(5,
            // "").
            callback?.onError(5, null)
        }

        override fun fetchUserInfo(accountIds: List<String>, callback: FetchCallback<List<V2NIMUser>>?) {
            // Fetch and update never answer, so the test passes null callbacks to them.
            calls += "fetch:$accountIds"
        }

        override fun updateUserInfo(params: V2NIMUserUpdateParams, callback: FetchCallback<Void>?) {
            calls += "update:${params.name}"
        }
    }

    @After
    fun tearDown() {
        // Removing the delegate stops one test's delegate from answering another test's calls.
        V2UserInfoProvider.removeUserDelegate()
    }

    @Test
    fun profileUpdateIsListedAndTheBlockListKeepsItsOrder() = runBlocking {
        // The profile update applies to this account.
        InMemoryUserService.setCurrentAccount("me")
        assertEquals(true, V2UserInfoProvider.updateSelfUserProfile(V2NIMUserUpdateParams("Me")).success)
        // The unknown account is dropped rather than failing the lookup.
        val users = V2UserInfoProvider.getUserList(listOf("me", "ghost"))
        assertEquals(listOf("Me"), users.value!!.map { it.name })
        val cloud = Recorder<List<V2NIMUser>>().also { V2UserInfoProvider.getUserListFromCloud(listOf("me"), it) }
        assertEquals(listOf("me"), cloud.value!!.map { it.accountId })

        V2UserInfoProvider.addUserToBlockList("spam1", null)
        V2UserInfoProvider.addUserToBlockList("spam2", null)
        // The block list keeps insertion order.
        assertEquals(listOf("spam1", "spam2"), V2UserInfoProvider.getBlockList().value)
        val self = Recorder<Void>().also { V2UserInfoProvider.addUserToBlockList("me", it) }
        // Blocking your own account fails with 414, and removing an account that is not blocked
        // fails with 404.
        assertEquals(listOf("err:414"), self.events)
        V2UserInfoProvider.removeUserFromBlockList("spam1", null)
        val absent = Recorder<Void>().also { V2UserInfoProvider.removeUserFromBlockList("spam1", it) }
        assertEquals(listOf("err:404"), absent.events)
        // Both entries are removed, because the service keeps the block list across tests.
        V2UserInfoProvider.removeUserFromBlockList("spam2", null)
    }

    @Test
    fun aDelegateAnswersProfilesButNotTheBlockList() = runBlocking {
        val delegate = RecordingDelegate()
        V2UserInfoProvider.setUserDelegate(delegate)
        V2UserInfoProvider.getUserInfo(listOf("a"), null)
        V2UserInfoProvider.getUserListFromCloud(listOf("b"), null)
        V2UserInfoProvider.updateSelfUserProfile(V2NIMUserUpdateParams("N"), null)
        // getUserList also asks the delegate's getUserInfo, so it fails with the delegate's code
        // 5.
        val failed = V2UserInfoProvider.getUserList(listOf("c"))
        assertEquals(ErrorMsg(5, ""), failed.msg)
        // The block list ignores the delegate, so spam3 never appears in delegate.calls.
        V2UserInfoProvider.addUserToBlockList("spam3", null)
        assertEquals(listOf("spam3"), V2UserInfoProvider.getBlockList().value)
        assertEquals(listOf("get:[a]", "fetch:[b]", "update:N", "get:[c]"), delegate.calls)
        V2UserInfoProvider.removeUserFromBlockList("spam3", null)
    }
}
