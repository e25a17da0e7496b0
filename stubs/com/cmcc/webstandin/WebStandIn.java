// Stand-in for the app's web server, which can't be had: the "miyou" web API (organisations and
// members, student info, free contacts, free products, welfare, pastimes, newest app package), the
// H5 pages the web screens load, and the files the cloud SDK stand-in stores (GET /files/<name>).
// Serves what the app posted, kept in memory, plus the directory data read from a JSON file.
package com.cmcc.webstandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * The web server stand-in. Every answer is the envelope {"code":1,"error":"","data":...}; code 1 is
 * success, 0 a failure told in "error", -2 a number that is not a local-carrier one.
 * <p>
 * Directory file: {"organizes":[{"orgId":1,"organizeName":"...","members":[{"memberName":"...",
 * "phone":"138...","sex":0,"isGdMobile":1,"type":0, optional student keys "school","clazz",
 * "number","year","month","province","city","district","schoolBadgeUrl"}]}],
 * "pastimeTypes":[{"id":1,"name":"..."}], "cities":[{"id":1,"name":"...","universities":[{"id":1,
 * "name":"...","badgeUrl":"..."}]}], "welfares":[{"welfareProId":"...","welfareProName":"...","id":2,
 * "name":"..."}] (the welfare page's offers), "packages":{"1":{any JSON object for
 * getNewestPackage?appType=1}}}.
 * Every key is optional. A number is a local-carrier one when a member with it has isGdMobile 1.
 */
public final class WebStandIn {

    private static final String API = "/miyou/api/";
    private static final String H5 = "/miyou/h5/";
    private static final String FILES = "/files/";
    private static final String[] INT_FIELDS = {"activityType", "isPublic", "isNotice", "isSignUp",
            "isPersonFixed", "minPerson", "maxPerson"};
    private static final String[] LONG_FIELDS = {"noticeTime", "beginTime", "endTime",
            "registerBeginTime", "registerEndTime"};
    private static final long DAY = 24L * 3600 * 1000;

    private static HttpServer sServer;

    private final Gson mGson = new Gson();
    private final JsonObject mDirectory;
    private final File mFiles;
    /** Free-contact groups by owner: {"prodid","memberlist":[{"servnumber","mainflag"}]}. */
    private final Map<String, JsonObject> mFreeGroups = new HashMap<>();
    /** Welfare products claimed, by phone. */
    private final Map<String, Set<String>> mWelfare = new HashMap<>();
    private final Map<Integer, JsonObject> mActivities = new TreeMap<>();
    private final Map<Integer, Set<String>> mFavors = new HashMap<>();
    /** Participants' phones by activity. */
    private final Map<Integer, Set<String>> mParticipants = new HashMap<>();
    /** Group notices and votes made on the H5 pages; id = index + 1. */
    private final List<JsonObject> mPosts = new ArrayList<>();
    private int mNextActivityId = 1;

    private WebStandIn(JsonObject directory) {
        mDirectory = directory;
        mFiles = new File(System.getProperty("greenpepper.files",
                new File(System.getProperty("java.io.tmpdir"), "greenpepper-files").getPath()));
    }

    /**
     * Starts a fresh server on 127.0.0.1 (stopping the one started before) and returns its port.
     *
     * @param port          0 for any free port
     * @param directoryFile the directory JSON file, or null for an empty directory
     */
    public static synchronized int start(int port, String directoryFile) throws IOException {
        JsonObject directory = new JsonObject();
        if (directoryFile != null) {
            try (Reader reader = new FileReader(directoryFile, StandardCharsets.UTF_8)) {
                directory = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        if (sServer != null) {
            sServer.stop(0);
        }
        WebStandIn standIn = new WebStandIn(directory);
        sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        sServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "web-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        sServer.createContext("/", standIn::handle);
        sServer.start();
        return sServer.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = exchange.getRequestBody().readAllBytes();
            String page = path.startsWith(H5) ? Pages.page(path.substring(H5.length())) : null;
            if (path.startsWith(API)) {
                Map<String, List<String>> params = params(exchange, body);
                String route = path.substring(API.length()).replaceAll("/$", "");
                JsonObject answer;
                synchronized (this) {
                    answer = api(route, params, exchange, body);
                }
                reply(exchange, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        (answer == null ? fail(0, "no such route") : answer).toString());
            } else if (page != null) {
                reply(exchange, 200, "text/html; charset=utf-8", page);
            } else if (path.startsWith(FILES) && new File(mFiles, path.substring(FILES.length())).isFile()) {
                File file = new File(mFiles, path.substring(FILES.length()));
                String type = URLConnection.guessContentTypeFromName(file.getName());
                reply(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
            } else {
                reply(exchange, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonObject api(String route, Map<String, List<String>> p, HttpExchange exchange, byte[] body) {
        switch (route) {
            case "organize/eaopQuery":
            case "student/eaopQuery":
                return freeGroupQuery(phone(p, "serverPhone"));
            case "organize/eaop":
            case "student/eaop":
                return "createrichman".equals(param(p, "operationReq")) ? freeGroupCreate(p)
                        : "chgrichmanmember".equals(param(p, "operationReq")) ? freeGroupChange(p)
                        : fail(0, "unknown operationReq");
            case "organize/eaopFreePro":
            case "student/eaopFreePro":
                return isLocal(phone(p, "phone")) ? ok(cmcc("0", "0", "ok")) : fail(-2, "not a local-carrier number");
            case "h5/eaopPro":
                return welfare(phone(p, "phone"), param(p, "welfareProId"));
            case "h5/welfare": {
                JsonObject data = new JsonObject();
                data.add("offers", section("welfares", new JsonArray()));
                data.add("claimed", mGson.toJsonTree(mWelfare.getOrDefault(phone(p, "phone"), new LinkedHashSet<>())));
                return ok(data);
            }
            case "getNewestPackage": {
                JsonElement pack = section("packages", new JsonObject()).getAsJsonObject().get(param(p, "appType"));
                return pack == null ? fail(0, "no package") : ok(pack);
            }
            case "activity/getActivityType":
                return ok(section("pastimeTypes", new JsonArray()));
            case "h5/getCity": {
                JsonArray cities = new JsonArray();
                for (JsonElement city : section("cities", new JsonArray()).getAsJsonArray()) {
                    JsonObject entry = new JsonObject();
                    entry.add("id", city.getAsJsonObject().get("id"));
                    entry.add("name", city.getAsJsonObject().get("name"));
                    cities.add(entry);
                }
                return ok(cities);
            }
            case "h5/getUniversity":
                for (JsonElement city : section("cities", new JsonArray()).getAsJsonArray()) {
                    if (city.getAsJsonObject().get("id").getAsString().equals(param(p, "cityId"))) {
                        JsonElement universities = city.getAsJsonObject().get("universities");
                        return ok(universities == null ? new JsonArray() : universities);
                    }
                }
                return fail(0, "no such city");
            case "upload/studentImage":
                return upload(exchange, body);
            case "activity/postActivity":
                return postActivity(p);
            case "activity/getActivityList":
                return activityList(p);
            case "activity/getActivityDetail": {
                JsonObject activity = mActivities.get(number(p, "activityId"));
                return activity == null ? fail(0, "no such activity") : ok(served(activity, phone(p, "personId")));
            }
            case "activity/deleteActivity": {
                int id = number(p, "activityId");
                mFavors.remove(id);
                mParticipants.remove(id);
                return mActivities.remove(id) == null ? fail(0, "no such activity") : ok(id);
            }
            case "activity/favor":
                return favor(number(p, "LinkId"), phone(p, "FavoritesUser"), number(p, "type") == 1);
            case "activity/postActivityNotice": {
                JsonObject activity = mActivities.get(number(p, "activityId"));
                if (activity == null) {
                    return fail(0, "no such activity");
                }
                activity.addProperty("activityNote", param(p, "noteTitle"));
                activity.addProperty("noteContent", param(p, "noteContent"));
                return ok(activity.get("activityId"));
            }
            case "activity/signUp":
                return signUp(number(p, "activityId"), phone(p, "personContacts"));
            case "h5/post":
                return post(p);
            case "h5/list": {
                JsonArray list = new JsonArray();
                for (int i = mPosts.size() - 1; i >= 0; i--) {
                    JsonObject post = mPosts.get(i);
                    if (post.get("kind").getAsString().equals(param(p, "kind"))
                            && p.getOrDefault("groupId", new ArrayList<>()).contains(post.get("groupId").getAsString())) {
                        list.add(servedPost(post, null));
                    }
                }
                return ok(list);
            }
            case "h5/get":
                return number(p, "id") < 1 || number(p, "id") > mPosts.size() ? fail(0, "no such post")
                        : ok(servedPost(mPosts.get(number(p, "id") - 1), phone(p, "voter")));
            case "h5/vote": {
                int id = number(p, "id");
                if (id < 1 || id > mPosts.size() || !mPosts.get(id - 1).has("votes")) {
                    return fail(0, "no such vote");
                }
                mPosts.get(id - 1).getAsJsonObject("votes").addProperty(phone(p, "voter"), number(p, "option"));
                return ok(servedPost(mPosts.get(id - 1), phone(p, "voter")));
            }
            default:
                return pathRoute(route);
        }
    }

    /** The routes with a phone or id as the last path segment. */
    private JsonObject pathRoute(String route) {
        String last = route.substring(route.lastIndexOf('/') + 1);
        String phone = last.startsWith("+86") ? last.substring(3) : last;
        String prefix = route.substring(0, route.lastIndexOf('/') + 1);
        switch (prefix) {
            case "organize/member/": {
                JsonObject member = member(phone);
                if (member == null) {
                    return fail(0, "no such member");
                }
                JsonObject data = member.deepCopy();
                data.addProperty("welfareCount", mWelfare.getOrDefault(phone, new LinkedHashSet<>()).size());
                data.add("organizes", organizesOf(phone));
                return ok(data);
            }
            case "organize/members/phone/": {
                JsonObject data = new JsonObject();
                data.add("organizes", organizesOf(phone));
                return ok(data);
            }
            case "organize/members/":
                for (JsonElement organize : section("organizes", new JsonArray()).getAsJsonArray()) {
                    if (organize.getAsJsonObject().get("orgId").getAsString().equals(last)) {
                        JsonObject data = new JsonObject();
                        data.add("members", organize.getAsJsonObject().get("members"));
                        return ok(data);
                    }
                }
                return fail(0, "no such organisation");
            case "student/info/":
                return member(phone) == null ? fail(0, "no such student") : ok(student(phone));
            case "student/schoolmate/": {
                Set<String> phones = new LinkedHashSet<>();
                for (JsonElement organize : organizesOf(phone)) {
                    for (JsonElement member : organize.getAsJsonObject().getAsJsonArray("members")) {
                        phones.add(member.getAsJsonObject().get("phone").getAsString());
                    }
                }
                phones.remove(phone);
                JsonArray students = new JsonArray();
                for (String schoolmate : phones) {
                    students.add(student(schoolmate));
                }
                return member(phone) == null ? fail(0, "no such student") : ok(students);
            }
            default:
                return null;
        }
    }

    // ---- directory

    private JsonElement section(String key, JsonElement empty) {
        return mDirectory.has(key) ? mDirectory.get(key) : empty;
    }

    private JsonObject member(String phone) {
        for (JsonElement organize : organizesOf(phone)) {
            for (JsonElement member : organize.getAsJsonObject().getAsJsonArray("members")) {
                if (member.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                    return member.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray organizesOf(String phone) {
        JsonArray organizes = new JsonArray();
        for (JsonElement organize : section("organizes", new JsonArray()).getAsJsonArray()) {
            JsonArray members = organize.getAsJsonObject().getAsJsonArray("members");
            for (JsonElement member : members == null ? new JsonArray() : members) {
                if (member.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                    organizes.add(organize);
                    break;
                }
            }
        }
        return organizes;
    }

    private boolean isLocal(String phone) {
        JsonObject member = member(phone);
        return member != null && member.has("isGdMobile") && member.get("isGdMobile").getAsInt() == 1;
    }

    /** The member as the student/info answer gives it: its directory keys plus the named ones. */
    private JsonObject student(String phone) {
        JsonObject student = member(phone).deepCopy();
        student.add("name", student.get("memberName"));
        student.add("isGzMobile", student.get("isGdMobile"));
        student.add("university", organizesOf(phone).get(0).getAsJsonObject().get("organizeName"));
        student.addProperty("welfareCount", mWelfare.getOrDefault(phone, new LinkedHashSet<>()).size());
        return student;
    }

    // ---- free contacts, free products, welfare

    private JsonObject freeGroupQuery(String owner) {
        JsonObject group = mFreeGroups.get(owner);
        if (group == null) {
            return ok(queryAnswer(cmcc("1", "1", "no free contact group"), null));
        }
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject body = new JsonObject();
        body.add("grouplist", groups);
        return ok(queryAnswer(cmcc("0", "0", "ok"), body));
    }

    private static JsonObject queryAnswer(JsonObject retInfo, JsonObject body) {
        JsonObject header = new JsonObject();
        header.add("retinfo", retInfo);
        JsonObject answer = new JsonObject();
        answer.add("msgheader", header);
        answer.add("msgbody", body == null ? new JsonObject() : body);
        JsonObject data = new JsonObject();
        data.add("richmanmemberqueyresp", answer);
        return data;
    }

    private JsonObject freeGroupCreate(Map<String, List<String>> p) {
        String owner = phone(p, "serverPhone");
        if (!isLocal(owner)) {
            return fail(-2, "not a local-carrier number");
        }
        if (mFreeGroups.containsKey(owner)) {
            return ok(cmcc("600", "5", "already ordered"));
        }
        JsonObject group = new JsonObject();
        group.addProperty("prodid", param(p, "mainprod"));
        group.add("memberlist", new JsonArray());
        group.getAsJsonArray("memberlist").add(freeMember(owner, "1"));
        mFreeGroups.put(owner, group);
        return ok(cmcc("0", "0", "ok"));
    }

    private JsonObject freeGroupChange(Map<String, List<String>> p) {
        JsonObject group = mFreeGroups.get(phone(p, "serverPhone"));
        String member = phone(p, "memberPhone");
        if (group == null || member.isEmpty()) {
            return ok(cmcc("1", "1", group == null ? "no free contact group" : "no member number"));
        }
        JsonArray members = group.getAsJsonArray("memberlist");
        JsonObject entry = freeMember(member, "0");
        boolean add = "1".equals(param(p, "chgtype"));
        if (add == members.contains(entry)) {
            return ok(add ? cmcc("600", "5", "already a member") : cmcc("600", "9", "not a member"));
        }
        if (add) {
            members.add(entry);
        } else {
            members.remove(entry);
        }
        return ok(cmcc("0", "0", "ok"));
    }

    private static JsonObject freeMember(String phone, String mainFlag) {
        JsonObject member = new JsonObject();
        member.addProperty("servnumber", phone);
        member.addProperty("mainflag", mainFlag);
        return member;
    }

    private static JsonObject cmcc(String type, String code, String message) {
        JsonObject info = new JsonObject();
        info.addProperty("rettype", type);
        info.addProperty("retcode", code);
        info.addProperty("retmsg", message);
        return info;
    }

    private JsonObject welfare(String phone, String product) {
        if (!isLocal(phone)) {
            return fail(-2, "not a local-carrier number");
        }
        Set<String> claimed = mWelfare.computeIfAbsent(phone, k -> new LinkedHashSet<>());
        return claimed.add(product) ? ok(product) : fail(0, "already claimed");
    }

    // ---- pastimes

    private JsonObject upload(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        if (type == null || !type.contains("boundary=") || part < 0) {
            return fail(0, "no file");
        }
        String boundary = "\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        String header = text.substring(part, start);
        String fileName = header.contains("filename=\"")
                ? header.substring(header.indexOf("filename=\"") + 10, header.indexOf('"', header.indexOf("filename=\"") + 10))
                : "file";
        String name = System.nanoTime() + "-" + new File(fileName).getName().replaceAll("[^\\w.-]", "_");
        try {
            mFiles.mkdirs();
            Files.write(new File(mFiles, name).toPath(), Arrays.copyOfRange(body, start, text.indexOf(boundary, start)));
        } catch (IOException e) {
            return fail(0, e.toString());
        }
        return ok("http://" + exchange.getRequestHeaders().getFirst("Host") + FILES + name);
    }

    private JsonObject postActivity(Map<String, List<String>> p) {
        JsonObject activity;
        if (p.containsKey("activityId")) {
            activity = mActivities.get(number(p, "activityId"));
            if (activity == null) {
                return fail(0, "no such activity");
            }
        } else {
            activity = new JsonObject();
            activity.addProperty("activityId", mNextActivityId++);
            activity.addProperty("createTime", System.currentTimeMillis());
        }
        for (Map.Entry<String, List<String>> field : p.entrySet()) {
            if (!field.getKey().equals("activityId")) {
                activity.addProperty(field.getKey(), field.getValue().get(0));
            }
        }
        for (String key : INT_FIELDS) {
            if (p.containsKey(key) || !activity.has(key)) {
                activity.addProperty(key, number(p, key));
            }
        }
        for (String key : LONG_FIELDS) {
            if (p.containsKey(key) || !activity.has(key)) {
                activity.addProperty(key, param(p, key).isEmpty() ? 0L : Long.parseLong(param(p, key)));
            }
        }
        activity.addProperty("changeTime", System.currentTimeMillis());
        mActivities.put(activity.get("activityId").getAsInt(), activity);
        return ok(activity.get("activityId"));
    }

    /**
     * Filters: type id, schoolName, city (contained in the location), time (beginTime 0 yesterday,
     * 1 today, 2 tomorrow, 3 from today on for a week), groupId (those groups' activities; without
     * it the public ones, isPublic 0); page (from 1) and size.
     */
    private JsonObject activityList(Map<String, List<String>> p) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long day = today.getTimeInMillis();
        int time = p.containsKey("time") ? number(p, "time") : -1;
        long from = time == 0 ? day - DAY : time == 1 ? day : time == 2 ? day + DAY : day;
        long to = time == 3 ? day + 7 * DAY : from + DAY;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : mActivities.values()) {
            if ((!p.containsKey("type") || a.get("activityType").getAsInt() == number(p, "type"))
                    && (!p.containsKey("schoolName") || param(p, "schoolName").equals(text(a, "school")))
                    && (!p.containsKey("city") || text(a, "location").contains(param(p, "city")))
                    && (time < 0 || a.get("beginTime").getAsLong() >= from && a.get("beginTime").getAsLong() < to)
                    && (p.containsKey("groupId") ? p.get("groupId").contains(text(a, "activityGroupId"))
                    : a.get("isPublic").getAsInt() == 0)) {
                found.add(served(a, null));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", found.size());
        data.add("list", page(found, p));
        return ok(data);
    }

    /** The activity with the counts of its participants and favourites, and personId's favour. */
    private JsonObject served(JsonObject activity, String personId) {
        int id = activity.get("activityId").getAsInt();
        JsonObject served = activity.deepCopy();
        Set<String> favors = mFavors.getOrDefault(id, new LinkedHashSet<>());
        Set<String> participants = mParticipants.getOrDefault(id, new LinkedHashSet<>());
        served.addProperty("participateCount", participants.size());
        served.addProperty("favoriteTimes", favors.size());
        served.addProperty("favor", favors.contains(personId) ? 1 : 0);
        served.addProperty("partakeStatus", participants.contains(personId) ? 1 : 0);
        return served;
    }

    private JsonObject favor(int id, String phone, boolean favor) {
        if (!mActivities.containsKey(id)) {
            return fail(0, "no such activity");
        }
        Set<String> favors = mFavors.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (favor) {
            favors.add(phone);
        } else {
            favors.remove(phone);
        }
        return ok(favors.size());
    }

    private JsonObject signUp(int id, String phone) {
        JsonObject activity = mActivities.get(id);
        if (activity == null || activity.get("isSignUp").getAsInt() != 1) {
            return fail(0, activity == null ? "no such activity" : "this activity takes no sign-up");
        }
        Set<String> participants = mParticipants.computeIfAbsent(id, k -> new LinkedHashSet<>());
        if (participants.contains(phone)) {
            return fail(0, "already signed up");
        }
        if (activity.get("isPersonFixed").getAsInt() == 1 && participants.size() >= activity.get("maxPerson").getAsInt()) {
            return fail(0, "full");
        }
        participants.add(phone);
        return ok(participants.size());
    }

    // ---- group notices and votes of the H5 pages

    private JsonObject post(Map<String, List<String>> p) {
        if (param(p, "groupId").isEmpty()) {
            return fail(0, "no group");
        }
        JsonObject post = new JsonObject();
        post.addProperty("id", mPosts.size() + 1);
        post.addProperty("kind", param(p, "kind"));
        post.addProperty("groupId", param(p, "groupId"));
        post.addProperty("title", param(p, "title"));
        post.addProperty("content", param(p, "content"));
        post.addProperty("author", param(p, "author"));
        post.addProperty("time", System.currentTimeMillis());
        if ("vote".equals(param(p, "kind"))) {
            JsonArray options = new JsonArray();
            for (String option : param(p, "options").split("\n")) {
                if (!option.trim().isEmpty()) {
                    options.add(option.trim());
                }
            }
            if (options.size() < 2) {
                return fail(0, "a vote needs two options");
            }
            post.add("options", options);
            post.add("votes", new JsonObject());
        }
        mPosts.add(post);
        return ok(post.get("id"));
    }

    /** The post with the vote counts per option and the voter's own choice (-1 for none). */
    private static JsonObject servedPost(JsonObject post, String voter) {
        JsonObject served = post.deepCopy();
        if (post.has("votes")) {
            JsonObject votes = served.remove("votes").getAsJsonObject();
            JsonArray counts = new JsonArray();
            for (int i = 0; i < post.getAsJsonArray("options").size(); i++) {
                int count = 0;
                for (Map.Entry<String, JsonElement> vote : votes.entrySet()) {
                    count += vote.getValue().getAsInt() == i ? 1 : 0;
                }
                counts.add(count);
            }
            served.add("counts", counts);
            served.addProperty("mine", voter != null && votes.has(voter) ? votes.get(voter).getAsInt() : -1);
        }
        return served;
    }

    // ---- requests and answers

    private JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 1);
        answer.addProperty("error", "");
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : mGson.toJsonTree(data));
        return answer;
    }

    private static JsonObject fail(int code, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("error", error);
        return answer;
    }

    private JsonArray page(List<JsonObject> items, Map<String, List<String>> p) {
        int size = p.containsKey("size") ? number(p, "size") : items.size();
        int first = p.containsKey("page") ? (number(p, "page") - 1) * size : 0;
        JsonArray page = new JsonArray();
        for (int i = Math.max(first, 0); i < Math.min(first + size, items.size()); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static Map<String, List<String>> params(HttpExchange exchange, byte[] body) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String query = exchange.getRequestURI().getRawQuery();
        String form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(body, StandardCharsets.UTF_8) : "";
        for (String pair : ((query == null ? "" : query) + "&" + form).split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                params.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
            }
        }
        return params;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String param(Map<String, List<String>> p, String key) {
        return p.containsKey(key) ? p.get(key).get(0) : "";
    }

    /** A phone parameter without its +86 prefix. */
    private static String phone(Map<String, List<String>> p, String key) {
        String phone = param(p, key);
        return phone.startsWith("+86") ? phone.substring(3) : phone;
    }

    private static int number(Map<String, List<String>> p, String key) {
        return param(p, key).isEmpty() ? 0 : Integer.parseInt(param(p, key));
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static void reply(HttpExchange exchange, int status, String type, String text) throws IOException {
        reply(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
