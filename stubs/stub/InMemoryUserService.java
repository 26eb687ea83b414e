// Stand-in for the IM SDK's user service: profiles and the block list held in memory.
package stub;

import static stub.Callbacks.MISSING;
import static stub.Callbacks.PARAM;
import static stub.Callbacks.fail;
import static stub.Callbacks.succeed;

import com.netease.nimlib.sdk.v2.V2NIMFailureCallback;
import com.netease.nimlib.sdk.v2.V2NIMSuccessCallback;
import com.netease.nimlib.sdk.v2.user.V2NIMUser;
import com.netease.nimlib.sdk.v2.user.V2NIMUserListener;
import com.netease.nimlib.sdk.v2.user.V2NIMUserService;
import com.netease.nimlib.sdk.v2.user.params.V2NIMUserUpdateParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Listeners added here are kept but never called, whereas the SDK reports profile and block list
 * changes to them.
 */
public final class InMemoryUserService implements V2NIMUserService {
    public static final InMemoryUserService INSTANCE = new InMemoryUserService();

    private static volatile String currentAccount;

    private final Map<String, V2NIMUser> users = new HashMap<>();
    private final Set<String> blockList = new LinkedHashSet<>();
    private final List<V2NIMUserListener> listeners = new ArrayList<>();

    private InMemoryUserService() {
    }

    /** The logged-in account of both in-memory services; tests set it in place of a login. */
    public static void setCurrentAccount(String accountId) {
        currentAccount = accountId;
    }

    static String currentAccount() {
        return currentAccount;
    }

    @Override
    public synchronized void getUserList(List<String> accountIds, V2NIMSuccessCallback<List<V2NIMUser>> success,
                                         V2NIMFailureCallback failure) {
        if (accountIds == null) {
            fail(failure, PARAM, "accountIds is null");
            return;
        }
        List<V2NIMUser> known = new ArrayList<>();
        for (String accountId : accountIds) {
            V2NIMUser user = users.get(accountId);
            if (user != null) {
                known.add(user);
            }
        }
        succeed(success, known);
    }

    /** Memory is the only source here, so the cloud answers like the local list. */
    @Override
    public void getUserListFromCloud(List<String> accountIds, V2NIMSuccessCallback<List<V2NIMUser>> success,
                                     V2NIMFailureCallback failure) {
        getUserList(accountIds, success, failure);
    }

    /**
     * The stored profile is replaced by one holding only the account and the new name, so every
     * other field of the params is dropped. The SDK updates just the fields the params set, on the
     * server.
     */
    @Override
    public synchronized void updateSelfUserProfile(V2NIMUserUpdateParams params, V2NIMSuccessCallback<Void> success,
                                                   V2NIMFailureCallback failure) {
        String self = currentAccount;
        if (self == null || params == null) {
            fail(failure, PARAM, "no current account or params");
            return;
        }
        users.put(self, new V2NIMUser(self, params.getName()));
        succeed(success, null);
    }

    @Override
    public synchronized void getBlockList(V2NIMSuccessCallback<List<String>> success, V2NIMFailureCallback failure) {
        succeed(success, new ArrayList<>(blockList));
    }

    @Override
    public synchronized void addUserToBlockList(String accountId, V2NIMSuccessCallback<Void> success,
                                                V2NIMFailureCallback failure) {
        if (accountId == null || accountId.isEmpty() || accountId.equals(currentAccount)) {
            fail(failure, PARAM, "invalid accountId: " + accountId);
            return;
        }
        blockList.add(accountId);
        succeed(success, null);
    }

    @Override
    public synchronized void removeUserFromBlockList(String accountId, V2NIMSuccessCallback<Void> success,
                                                     V2NIMFailureCallback failure) {
        if (!blockList.remove(accountId)) {
            fail(failure, MISSING, "not in the block list: " + accountId);
            return;
        }
        succeed(success, null);
    }

    @Override
    public synchronized void addUserListener(V2NIMUserListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeUserListener(V2NIMUserListener listener) {
        listeners.remove(listener);
    }
}
