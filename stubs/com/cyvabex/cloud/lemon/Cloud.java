/*
 * Every profile-bound call works on whatever open() last selected, so open() must come first.
 * login() then reads the "Phone" and "Password" keys of that profile against the accounts made by
 * create(). Most server calls need that logged-in account and otherwise return ZFAILED at once
 * with no notification; once past that check they return ZOK and report success or failure only
 * through the posted notification. User ids, group ids and message numbers all come from the one
 * counter sLastId, so they interleave (u1, g2, then message 3).
 */
package com.cyvabex.cloud.lemon;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the cloud SDK's native engine and its servers, in one process. The "server" half
 * (accounts by phone, auth codes, properties, groups, queued pushes, stored files) is static state
 * shared by every profile, so two accounts of one process can talk; the "client" half is the
 * opened profile's key/value store and the logged-in account. Each reply or push reaches the
 * method named by Mtc_CliSetJavaNotify, posted on the main looper after the request returned.
 */
final class Cloud {
    static final String TAG = "CloudStandIn";
    /** The status code of a login refused for a wrong password or an unknown account. */
    static final int LOGIN_REFUSED = 57603;
    static final String DEV_ID = UUID.randomUUID().toString();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** One account of the server, keyed by its phone in "+86..." form. */
    static final class Account {
        final String phone;
        final String uid;
        final String password;
        final Map<String, String> props = new HashMap<>();
        /** The account's group list: relations {Rid, DisplayName, RelationType 4097} by group id. */
        final Map<String, JSONObject> groups = new LinkedHashMap<>();
        /** Pushes {name, info} waiting for this account's Mtc_ImRefresh. */
        final List<String[]> queue = new ArrayList<>();

        Account(String phone, String uid, String password) {
            this.phone = phone;
            this.uid = uid;
            this.password = password;
        }

        String uri() {
            return MtcUser.Mtc_UserFormUriX("phone", phone);
        }
    }

    /** One group of the server: its properties and member relations by member uid. */
    static final class Group {
        final String id;
        final JSONObject props;
        final Map<String, JSONObject> members = new LinkedHashMap<>();

        Group(String id, JSONObject props) {
            this.id = id;
            this.props = props;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, Account> UIDS = new HashMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, Group> GROUPS = new HashMap<>();
    private static final Map<String, Map<String, Object>> PROFILES = new HashMap<>();
    private static Map<String, Object> sProfile = new HashMap<>();
    private static String sProfileName;
    private static Account sLogined;
    private static Method sNotify;
    private static int sLastId;

    private Cloud() {
    }

    // ---- notifications ----

    static synchronized void setNotify(String className, String method) {
        try {
            sNotify = Class.forName(className.replace('/', '.'))
                    .getDeclaredMethod(method, String.class, int.class, String.class);
            sNotify.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static void post(String name, long cookie, Object info) {
        Method notify = sNotify;
        if (notify == null) {
            return;
        }
        String text = info == null ? null : info.toString();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                notify.invoke(null, name, (int) cookie, text);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Posts "<base>OkNotification" or "<base>DidFailNotification" and returns ZOK. */
    static int reply(long cookie, String base, boolean ok, Object info) {
        post(base + (ok ? "Ok" : "DidFail") + "Notification", cookie, info);
        return MtcConstants.ZOK;
    }

    static int fail(long cookie, String base, int code, String detail) {
        return reply(cookie, base, false, json("ReasonCode", code, "ReasonDetail", detail));
    }

    /** A push for one account: posted now when it is the logged-in one, else queued. */
    private static void push(Account to, String name, JSONObject info) {
        if (to == sLogined) {
            post(name, 0, info);
        } else {
            to.queue.add(new String[]{name, info.toString()});
        }
    }

    static synchronized void refresh() {
        if (sLogined != null) {
            for (String[] push : sLogined.queue) {
                post(push[0], 0, push[1]);
            }
            sLogined.queue.clear();
        }
    }

    static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                object.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    /** Copies every key of "from" into "into" and returns "into". */
    static JSONObject merge(JSONObject into, JSONObject from) {
        try {
            for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                String key = keys.next();
                into.put(key, from.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return into;
    }

    static JSONObject parse(String text) {
        try {
            return text == null || text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String newId(String prefix) {
        return prefix + (++sLastId);
    }

    // ---- client: the opened profile ----

    static synchronized int open(String profile) {
        if (profile == null || profile.isEmpty()) {
            return MtcConstants.ZFAILED;
        }
        sProfile = PROFILES.computeIfAbsent(profile, name -> new HashMap<>());
        sProfileName = profile;
        sLogined = null;
        return MtcConstants.ZOK;
    }

    static synchronized String profileName() {
        return sProfileName;
    }

    static synchronized void resetProfile() {
        sProfile.clear();
    }

    static synchronized Object get(String key, Object fallback) {
        Object value = sProfile.get(key);
        return value == null ? fallback : value;
    }

    static synchronized void set(String key, Object value) {
        sProfile.put(key, value);
    }

    static String str(String key) {
        return (String) get(key, null);
    }

    static boolean bool(String key) {
        return (Boolean) get(key, false);
    }

    static int num(String key) {
        return (Integer) get(key, 0);
    }

    static synchronized Account logined() {
        return sLogined;
    }

    /** Checks the profile's phone and password against the server, then pushes the outcome. */
    static synchronized int login() {
        if (sProfileName == null) {
            return MtcConstants.ZFAILED;
        }
        Account account = ACCOUNTS.get(str("Phone"));
        if (account != null && account.password.equals(str("Password"))) {
            sLogined = account;
            post("MtcCliServerLoginOkNotification", 0, json());
        } else {
            sLogined = null;
            post("MtcCliServerLoginDidFailNotification", 0, json("MtcCliStatusCodeKey", LOGIN_REFUSED));
        }
        return MtcConstants.ZOK;
    }

    static synchronized int logout(boolean notify) {
        sLogined = null;
        if (notify) {
            post("MtcCliServerDidLogoutNotification", 0, json());
        }
        return MtcConstants.ZOK;
    }

    // ---- server: accounts and auth codes ----

    static synchronized boolean exists(String phone) {
        return ACCOUNTS.containsKey(phone);
    }

    /** Issues a new code and logs the SMS that would bring it (the template with the code in its %s). */
    static synchronized void issueCode(String phone, String template) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        Log.i(TAG, "SMS to " + phone + ": " + (template != null && template.contains("%s")
                ? String.format(template, code) : code));
    }

    /** True when the code is the one last issued for the phone; a right code is used up. */
    static synchronized boolean takeCode(String phone, String code) {
        boolean right = code != null && code.equals(CODES.get(phone));
        if (right) {
            CODES.remove(phone);
        }
        return right;
    }

    static synchronized void create(String phone, String password) {
        Account account = new Account(phone, newId("u"), password);
        ACCOUNTS.put(phone, account);
        UIDS.put(account.uid, account);
    }

    static synchronized Account account(String phone) {
        return ACCOUNTS.get(phone);
    }

    /** Finds an account by uid, by phone URI or by phone (a phone without "+" gets the profile's country code). */
    static synchronized Account resolve(String target) {
        if (target == null) {
            return null;
        }
        Account account = UIDS.get(target);
        if (account == null) {
            String phone = MtcUser.Mtc_UserGetId(target);
            account = ACCOUNTS.get(phone);
            if (account == null && phone != null && !phone.startsWith("+")) {
                account = ACCOUNTS.get("+" + get("AuthCountryCode", "86") + phone.replaceFirst("^0", ""));
            }
        }
        return account;
    }

    /** Sets a property of the logged-in account; a JSON object value is merged into the old one. */
    static synchronized boolean setProperty(String name, String value, boolean merge) {
        if (sLogined == null) {
            return false;
        }
        String old = sLogined.props.get(name);
        if (merge && old != null) {
            value = merge(parse(old), parse(value)).toString();
        }
        sLogined.props.put(name, value);
        return true;
    }

    // ---- server: instant messages ----

    /** Sends a text or info message to a user (uid or phone URI) or to every other member of a group. */
    static synchronized int sendIm(long cookie, String base, String pushName, String to,
                                   JSONObject body, String infoJson) {
        Account sender = sLogined;
        if (sender == null) {
            return MtcConstants.ZFAILED;
        }
        Group group = GROUPS.get(to);
        List<Account> recipients = new ArrayList<>();
        if (group != null) {
            for (String uid : group.members.keySet()) {
                Account member = UIDS.get(uid);
                if (member != null && member != sender) {
                    recipients.add(member);
                }
            }
        } else if (resolve(to) != null) {
            recipients.add(resolve(to));
        } else {
            return reply(cookie, base, false, json("MtcImMsgIdKey", 0));
        }
        int msgId = ++sLastId;
        JSONObject message = merge(merge(parse(infoJson), body), json("MtcImSenderUidKey", sender.uid,
                "MtcImUserUriKey", sender.uri(), "MtcImCategoryKey", group != null ? 2 : 1,
                "MtcImLabelKey", group != null ? group.id : sender.uid, "MtcImMsgIdKey", msgId,
                "MtcImTimeKey", System.currentTimeMillis()));
        for (Account recipient : recipients) {
            push(recipient, pushName, message);
        }
        return reply(cookie, base, true, json("MtcImMsgIdKey", msgId));
    }

    // ---- server: groups ----

    private static void changed(Collection<Account> accounts, String groupId) {
        for (Account account : accounts) {
            push(account, "MtcGroupChangedNotification", json("Rid", groupId, "RidType", 1));
        }
    }

    private static List<Account> membersOf(Group group) {
        List<Account> accounts = new ArrayList<>();
        for (String uid : group.members.keySet()) {
            if (UIDS.containsKey(uid)) {
                accounts.add(UIDS.get(uid));
            }
        }
        return accounts;
    }

    /** Adds or replaces a member relation {UserUri, RelationType, DisplayName, Tag}; returns its account. */
    private static Account putMember(Group group, JSONObject relation) {
        Account account = resolve(relation.optString("UserUri", null));
        if (account == null) {
            account = resolve(parse(relation.optString("Tag")).optString("Uri", null));
        }
        String rid = account != null ? account.uid : relation.optString("UserUri");
        JSONObject old = group.members.get(rid);
        group.members.put(rid, merge(merge(old != null ? old : new JSONObject(), relation), json("Rid", rid)));
        if (account != null) {
            account.groups.put(group.id, json("Rid", group.id,
                    "DisplayName", group.props.optString("Name"), "RelationType", 4097));
        }
        return account;
    }

    private static void dropMember(Group group, String uid) {
        group.members.remove(uid);
        if (UIDS.containsKey(uid)) {
            UIDS.get(uid).groups.remove(group.id);
        }
    }

    static synchronized int createGroup(long cookie, String name, String props, String relations) {
        if (sLogined == null) {
            return MtcConstants.ZFAILED;
        }
        Group group = new Group(newId("g"), merge(parse(props), json("Name", name)));
        try {
            JSONArray list = relations == null ? new JSONArray() : new JSONArray(relations);
            for (int i = 0; i < list.length(); i++) {
                putMember(group, list.getJSONObject(i));
            }
        } catch (JSONException e) {
            return fail(cookie, "MtcGroupCreate", 1, "params-error:" + e.getMessage());
        }
        if (!group.members.containsKey(sLogined.uid)) {
            putMember(group, json("UserUri", sLogined.uri(), "RelationType", 257));
        }
        GROUPS.put(group.id, group);
        changed(membersOf(group), group.id);
        return reply(cookie, "MtcGroupCreate", true, json("Rid", group.id, "RidType", 2, "ReasonCode", 0));
    }

    /** Answers the full relation list of the logged-in account (groupId null) or of a group. */
    static synchronized int refreshGroup(long cookie, String groupId) {
        if (sLogined == null) {
            return MtcConstants.ZFAILED;
        }
        Group group = groupId == null ? null : GROUPS.get(groupId);
        if (groupId != null && group == null) {
            return fail(cookie, "MtcGroupRefresh", 1, "params-error:not_exist");
        }
        Collection<JSONObject> list = group == null ? sLogined.groups.values() : group.members.values();
        return reply(cookie, "MtcGroupRefresh", true, json("Rid", groupId, "RidType", group == null ? 1 : 2,
                "UpdateTime", System.currentTimeMillis(), "IsPartialUpdate", false,
                "RelationList", new JSONArray(list), "ReasonCode", 0));
    }

    static synchronized int groupProperties(long cookie, String groupId, String update) {
        String base = update == null ? "MtcGroupGetProperties" : "MtcGroupSetProperties";
        Group group = GROUPS.get(groupId);
        if (group == null) {
            return fail(cookie, base, 1, "params-error:not_exist");
        }
        if (update != null) {
            merge(group.props, parse(update));
            for (Account member : membersOf(group)) {
                merge(member.groups.get(group.id), json("DisplayName", group.props.optString("Name")));
            }
            changed(membersOf(group), group.id);
        }
        return reply(cookie, base, true, merge(json("Rid", group.id, "RidType", 2), group.props));
    }

    /** Adds, updates or removes relations of a group (or of the logged-in account's group list). */
    static synchronized int setRelations(long cookie, String base, String groupId, JSONObject changes) {
        if (sLogined == null) {
            return MtcConstants.ZFAILED;
        }
        Group group = groupId == null ? null : GROUPS.get(groupId);
        if (groupId != null && group == null) {
            return fail(cookie, base, 1, "params-error:not_exist");
        }
        List<Account> affected = group == null ? new ArrayList<>() : membersOf(group);
        JSONArray remove = changes.optJSONArray("ListToRemove");
        for (int i = 0; remove != null && i < remove.length(); i++) {
            if (group == null) {
                sLogined.groups.remove(remove.optString(i));
            } else {
                dropMember(group, remove.optString(i));
            }
        }
        for (String list : new String[]{"ListToAdd", "ListToUpdate"}) {
            JSONArray relations = changes.optJSONArray(list);
            for (int i = 0; relations != null && i < relations.length(); i++) {
                JSONObject relation = relations.optJSONObject(i);
                if (group == null) {
                    sLogined.groups.put(relation.optString("Rid"), relation);
                } else {
                    Account member = putMember(group, relation);
                    if (member != null && !affected.contains(member)) {
                        affected.add(member);
                    }
                }
            }
        }
        changed(group == null ? Collections.singletonList(sLogined) : affected, groupId);
        return reply(cookie, base, true, json("UpdateTime", System.currentTimeMillis(), "ReasonCode", 0));
    }

    static synchronized int removeGroup(long cookie, String groupId) {
        Group group = GROUPS.remove(groupId);
        if (group == null) {
            return fail(cookie, "MtcGroupRemove", 1, "params-error:remove_not_exist");
        }
        List<Account> members = membersOf(group);
        for (Account member : members) {
            member.groups.remove(groupId);
        }
        changed(members, groupId);
        return reply(cookie, "MtcGroupRemove", true, json("Rid", groupId, "RidType", 2));
    }

    // ---- server: files ----

    static File fileStore() {
        File dir = new File(System.getProperty("greenpepper.files",
                new File(System.getProperty("java.io.tmpdir"), "greenpepper-files").getPath()));
        dir.mkdirs();
        return dir;
    }

    /** The stored file a link of the form "host:port/files/name" points at. */
    static File linked(String link) {
        return new File(fileStore(), link == null ? "" : link.substring(link.lastIndexOf('/') + 1));
    }

    /** Copies the folder's files into the store's archive/<uid>/<time>/ folder and logs where. */
    static synchronized int archive(long cookie, File dir) {
        File[] files = dir.listFiles(File::isFile);
        if (sLogined == null || files == null || files.length == 0) {
            return fail(cookie, "MtcAcvCommit", 1, sLogined == null ? "not logged in" : "nothing to commit");
        }
        File to = new File(fileStore(), "archive/" + sLogined.uid + "/" + System.currentTimeMillis());
        try {
            Files.createDirectories(to.toPath());
            for (File file : files) {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            return fail(cookie, "MtcAcvCommit", 2, e.toString());
        }
        Log.i(TAG, "Archive from " + sLogined.phone + ": " + to);
        return reply(cookie, "MtcAcvCommit", true, json());
    }

    /** Copies a file, then posts progress and the outcome under "<base>...Notification". */
    static int transfer(long cookie, String base, File from, File to, String link) {
        try {
            if (!from.isFile()) {
                throw new IOException("no file " + from);
            }
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.w(TAG, base + ": " + e);
            post(base + "DidFailNotification", cookie, json("MtcFsLinkUriKey", link));
            return MtcConstants.ZOK;
        }
        post(base + "ProgressNotification", cookie, json("MtcFsProgressKey", 100));
        post(base + "OkNotification", cookie, json("MtcFsLinkUriKey", link));
        return MtcConstants.ZOK;
    }
}
