/*
 * Replacement of the app's REST server: a stand-in for tests and the start command.
 * All data and state of one server instance (loaded fresh from /server-data.json) and the
 * computation of every endpoint's answer from the request and that state.
 */
package com.valrivik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrivik.server.ReplacementServer.ApiError;
import com.valrivik.server.ReplacementServer.Req;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Api {
    static final int QR_EXPIRED = 10531;
    private static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private static final class Qr {
        final String uuid; final long expires; int status; String openId;
        Qr(String uuid, long expires) { this.uuid = uuid; this.expires = expires; }
    }

    private static final class Order {
        String orderNo, openId, createTime, channelId; int status; long price;
        final List<long[]> items = new ArrayList<>();   // {waresId, count, unit price in fen}
    }

    /** One section of a student course, dated in the current week (or the ones after it). */
    private static final class Sec {
        JsonObject data; int moduleIndex, sort, id; LocalDate date;
    }

    private final long qrTtlMs;
    private final JsonObject grades, subjects;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> wares = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> openClasses = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> lectureTypes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    private final List<JsonObject> knowledgeCounts, knowledgePoints;
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<Integer, JsonObject> appVersions = new HashMap<>();
    private final Map<String, Qr> qrs = new LinkedHashMap<>();
    private int nextMessageId = 1, orderSeq;

    Api(long qrTtlMs) throws IOException {
        this.qrTtlMs = qrTtlMs;
        JsonObject d = load();
        grades = d.getAsJsonObject("grades");
        subjects = d.getAsJsonObject("subjects");
        for (JsonObject u : objs(d, "users")) users.put(s(u, "openId"), u);
        for (JsonObject w : objs(d, "wares")) wares.put(n(w, "id"), w);
        for (JsonObject o : objs(d, "openClasses")) openClasses.put(n(o, "id"), o);
        for (JsonObject t : objs(d, "lectureTypes")) lectureTypes.put(n(t, "id"), t);
        for (JsonObject c : objs(d, "studentCourses")) courses.put(n(c, "id"), c);
        for (JsonObject v : objs(d, "appVersions")) appVersions.put(n(v, "appType"), v);
        knowledgeCounts = objs(d, "knowledgeCounts");
        knowledgePoints = objs(d, "knowledgePoints");
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject m : objs(d, "messages")) {
            m.addProperty("createTime", now.minusHours(n(m, "hoursAgo")).format(DT));
            messages.add(m);
            nextMessageId = Math.max(nextMessageId, n(m, "id") + 1);
        }
        for (JsonObject o : objs(d, "orders")) {
            JsonObject user = users.get(s(o, "openId"));
            JsonObject w = wares.get(n(o, "waresId"));
            Order ord = new Order();
            ord.orderNo = s(o, "orderNo");
            ord.openId = s(o, "openId");
            ord.status = n(o, "status");
            ord.channelId = "0";
            ord.createTime = now.minusHours(n(o, "hoursAgo")).format(DT);
            ord.price = priceFor(w, "0", n(user, "provinceCode"));
            ord.items.add(new long[]{n(w, "id"), 1, ord.price});
            orders.add(ord);
        }
    }

    /** The data file, /server-data.json on the class path. */
    private static JsonObject load() throws IOException {
        InputStream in = ReplacementServer.class.getResourceAsStream("/server-data.json");
        if (in == null) throw new IOException("server-data.json is not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- small helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A mutable ArrayList (Gson 2.8.5 cannot write the JDK's immutable lists on Java 17). */
    static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }

    private static String img(Req r, String name) { return r.base() + "/img/" + name + ".png"; }

    private static String media(Req r, String file) { return r.base() + "/media/" + file + ".mp4"; }

    private static <T> Map<String, Object> page(Req r, List<T> all) {
        int pageNo = Math.max(1, r.num("pageNo", 1));
        int pageSize = r.num("pageSize", 10);
        if (pageSize < 1) pageSize = 10;
        long from = Math.min((long) (pageNo - 1) * pageSize, all.size());
        int to = (int) Math.min(from + pageSize, all.size());
        return map("total", all.size(), "pageNo", pageNo, "pageSize", pageSize,
                "list", new ArrayList<>(all.subList((int) from, to)));
    }

    private JsonObject user(Req r) {
        String openId = r.need("openId");
        JsonObject u = users.get(openId);
        if (u == null) throw new ApiError(404, "unknown openId: " + openId);
        return u;
    }

    private static int parseId(String name, String v) {
        try { return Integer.parseInt(v.trim()); } catch (NumberFormatException e) {
            throw new ApiError(400, name + " is not a whole number: " + v);
        }
    }

    private static LocalDate monday() { return LocalDate.now().with(DayOfWeek.MONDAY); }

    /** The region a user's requests use: the area for the four municipalities, else the city (as the app does). */
    private static int userRegion(JsonObject u) {
        int city = n(u, "cityCode");
        return city == 500100 || city == 310100 || city == 120100 || city == 110100 ? n(u, "areaCode") : city;
    }

    /** The app's own rule: channel + province, then channel nationwide (100000), then channel "0" nationwide; -1 if none. */
    static int priceFor(JsonObject w, String channel, int province) {
        List<JsonObject> prices = objs(w, "prices");
        for (JsonObject p : prices) if (channel.equals(s(p, "channelId")) && n(p, "regionId") == province) return n(p, "price");
        for (JsonObject p : prices) if (channel.equals(s(p, "channelId")) && n(p, "regionId") == 100000) return n(p, "price");
        for (JsonObject p : prices) if ("0".equals(s(p, "channelId")) && n(p, "regionId") == 100000) return n(p, "price");
        return -1;
    }

    /** A ware sold only in some regions (provinces xx0000, cities xxxx00 or areas) matches a code inside one of them. */
    private static boolean regionOk(JsonObject w, int region) {
        JsonArray regions = w.getAsJsonArray("regions");
        if (regions == null || regions.size() == 0) return true;
        for (JsonElement e : regions) {
            int id = e.getAsInt();
            if (id == 100000 || id == region) return true;
            if (id % 10000 == 0 && region / 10000 == id / 10000) return true;
            if (id % 100 == 0 && id % 10000 != 0 && region / 100 == id / 100) return true;
        }
        return false;
    }

    /** Bought = the user has a student course of this ware or a paid order containing it. */
    private boolean bought(JsonObject u, int waresId) {
        String openId = s(u, "openId");
        for (JsonObject c : courses.values()) if (openId.equals(s(c, "openId")) && n(c, "waresId") == waresId) return true;
        for (Order o : orders) {
            if (!o.openId.equals(openId) || o.status != 1) continue;
            for (long[] it : o.items) if (it[0] == waresId) return true;
        }
        return false;
    }

    private JsonObject ware(int id) {
        JsonObject w = wares.get(id);
        if (w == null) throw new ApiError(404, "unknown waresId: " + id);
        return w;
    }

    // ---------------------------------------------------------------- catalogue: wares and open classes

    private List<Object> videos(Req r, JsonObject section, String subjectCode) {
        List<Object> out = new ArrayList<>();
        int i = 0;
        for (JsonObject v : objs(section, "videos")) {
            out.add(map("videoName", s(v, "name"), "videoUrl", media(r, s(v, "file")), "sort", i++,
                    "resourceVideoId", s(v, "file"), "subjectCode", subjectCode, "videoDuration", "PT5M",
                    "knowledgeNames", s(section, "name")));
        }
        return out;
    }

    /** Module tree of a ware or open class: modules[].moduleSection[] with the videos. */
    private List<Object> wareModules(Req r, List<JsonObject> modules, String subjectCode, List<Object> flat) {
        List<Object> out = new ArrayList<>();
        int mi = 0, si = 0;
        for (JsonObject m : modules) {
            List<Object> sections = new ArrayList<>();
            for (JsonObject sec : objs(m, "sections")) {
                String papersId = s(sec, "papersId");
                Map<String, Object> sm = map("id", "sec" + (++si), "name", s(sec, "name"), "sort", si - 1,
                        "video", videos(r, sec, subjectCode),
                        "papers", papersId == null ? list() : list(
                                map("papersId", papersId, "papersName", s(sec, "name") + "练习", "type", 1, "papersType", "1", "subjectCode", subjectCode)));
                sections.add(sm);
                flat.add(sm);
            }
            out.add(map("id", "mod" + (++mi), "name", s(m, "name"), "moduleSection", sections));
        }
        return out;
    }

    /** CourseDetailEntity form; used by wares/search. */
    private Map<String, Object> waresJson(Req r, JsonObject w, JsonObject u) {
        int id = n(w, "id");
        String grade = s(w, "gradeCode"), subject = s(w, "subjectCode"), esType = s(w, "esType");
        List<Object> prices = new ArrayList<>(), areas = new ArrayList<>(), labels = new ArrayList<>(), materials = new ArrayList<>();
        for (JsonObject p : objs(w, "prices"))
            prices.add(map("waresId", id, "regionId", n(p, "regionId"), "channelId", s(p, "channelId"), "price", n(p, "price"), "del", false));
        for (JsonElement e : w.getAsJsonArray("regions")) areas.add(map("waresId", id, "regionId", e.getAsInt()));
        for (JsonElement e : w.getAsJsonArray("labels")) labels.add(map("name", e.getAsString()));
        for (JsonObject m : objs(w, "materials")) materials.add(material(r, m, grade, subject));
        List<Object> flat = new ArrayList<>();
        List<Object> modules = wareModules(r, objs(w, "modules"), subject, flat);
        Map<String, Object> resource = map("id", "res" + id, "name", s(w, "waresName"), "gradeCode", grade, "subjectCode", subject,
                "esType", esType, "bookType", s(w, "bookTypeCode"), "hourCount", flat.size(), "modules", modules, "moduleSection", flat);
        Map<String, Object> module = map("id", id * 10, "name", s(w, "waresName"), "weeks", n(w, "weeks"), "sections", flat.size(),
                "resourceModuleType", "moduleinfo".equals(esType) ? 0 : 1, "esType", esType, "gradeCode", grade,
                "gradeName", gradeName(grade), "subjectCode", subject, "subjectName", subjectName(subject),
                "bookTypeCode", s(w, "bookTypeCode"), "bookTypeName", s(w, "bookTypeName"), "status", 1,
                "teacherData", map("nickname", s(w, "teacher"), "openId", "tea" + id),
                "materialList", materials, "resourceData", resource);
        Map<String, Object> product = map("id", id * 10, "name", s(w, "waresName"), "productType", n(w, "productType"),
                "gradeCode", grade, "gradeName", gradeName(grade), "subjectCode", subject, "subjectName", subjectName(subject),
                "bookTypeCode", s(w, "bookTypeCode"), "bookTypeName", s(w, "bookTypeName"), "status", 1,
                "description", s(w, "waresDescription"), "productLabelList", labels, "knowledgeList", list(),
                "productModuleList", list(module));
        return map("id", id, "waresName", s(w, "waresName"), "waresDescription", s(w, "waresDescription"), "waresStatus", 1,
                "inventory", true, "infiniteAmount", true, "del", false, "buyFlag", bought(u, id) ? 1 : 0,
                "userPrice", priceFor(w, "0", n(u, "provinceCode")), "price", prices, "areas", areas,
                "covers", list(map("waresId", id, "coverType", 1, "url", img(r, s(w, "cover")))),
                "products", list(product));
    }

    private Map<String, Object> material(Req r, JsonObject m, String grade, String subject) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            JsonElement v = e.getValue();
            out.put(e.getKey(), v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() ? v.getAsLong() : v.getAsString());
        }
        out.put("cover", img(r, s(m, "cover")));
        out.put("gradeCode", grade);
        out.put("subjectCode", subject);
        return out;
    }

    /** RcommendClassEntity form. */
    private Map<String, Object> recommendJson(Req r, JsonObject w, JsonObject u) {
        int id = n(w, "id");
        return map("id", id, "waresName", s(w, "waresName"), "waresDescription", s(w, "waresDescription"),
                "buyFlag", bought(u, id) ? 1 : 0, "gradeCode", s(w, "gradeCode"), "subjectCode", s(w, "subjectCode"),
                "productType", n(w, "productType"), "price", priceFor(w, "0", n(u, "provinceCode")),
                "covers", list(map("waresId", id, "url", img(r, s(w, "cover")))));
    }

    /** AuditoriumEntity.ListBean form (an open class is a small ware). */
    private Map<String, Object> openClassJson(Req r, JsonObject oc) {
        int id = n(oc, "id");
        JsonObject module = new JsonObject();
        module.addProperty("name", s(oc, "waresName"));
        module.add("sections", oc.get("sections"));
        List<Object> modules = wareModules(r, Collections.singletonList(module), null, new ArrayList<>());
        Map<String, Object> pm = map("id", id * 10, "name", s(oc, "waresName"), "resourceData", map("name", s(oc, "waresName"), "modules", modules));
        return map("id", id, "waresName", s(oc, "waresName"), "waresDescription", s(oc, "waresDescription"),
                "lectureId", n(oc, "lectureId"), "gradeCode", s(oc, "gradeCode"),
                "covers", list(map("waresId", id, "url", img(r, s(oc, "cover")))),
                "products", list(map("id", id * 10, "name", s(oc, "waresName"), "productType", 1,
                        "productModuleList", list(pm))));
    }

    private String gradeName(String code) { return code == null ? null : s(grades, code); }

    private String subjectName(String code) { return code == null ? null : s(subjects, code); }

    synchronized Object lectureTypes(Req r) {
        List<JsonObject> list = new ArrayList<>(lectureTypes.values());
        list.sort(Comparator.comparingInt(t -> n(t, "sort")));
        List<Object> out = new ArrayList<>();
        for (JsonObject t : list) out.add(map("id", (long) n(t, "id"), "name", s(t, "name"), "sort", n(t, "sort")));
        return out;
    }

    private List<Object> openClassesFor(Req r, String grade, int lectureId) {
        List<Object> out = new ArrayList<>();
        for (JsonObject oc : openClasses.values()) {
            String g = s(oc, "gradeCode");
            if ((grade == null || g.isEmpty() || g.equals(grade)) && (lectureId < 0 || n(oc, "lectureId") == lectureId))
                out.add(openClassJson(r, oc));
        }
        return out;
    }

    synchronized Object auditoriums(Req r) { return openClassesFor(r, r.need("gradeCode"), -1); }

    synchronized Object auditoriumPage(Req r) {
        int lectureId = r.needNum("lectureId");
        if (!lectureTypes.containsKey(lectureId)) throw new ApiError(404, "unknown lectureId: " + lectureId);
        return page(r, openClassesFor(r, r.opt("gradeCode"), lectureId));
    }

    synchronized Object waresDetail(Req r, String openId, String waresId) {
        JsonObject u = users.get(openId);
        if (u == null) throw new ApiError(404, "unknown openId: " + openId);
        return waresJson(r, ware(parseId("waresId", waresId)), u);
    }

    /** wares/recommend: the grade's recommended wares sold in the user's region. */
    synchronized Object recommend(Req r) {
        JsonObject u = user(r);
        String grade = r.need("gradeCode");
        int type = r.num("productType", -1);
        List<Object> out = new ArrayList<>();
        for (JsonObject w : wares.values()) {
            if (w.get("recommend").getAsBoolean() && grade.equals(s(w, "gradeCode"))
                    && (type < 0 || n(w, "productType") == type) && regionOk(w, userRegion(u)))
                out.add(recommendJson(r, w, u));
        }
        return out;
    }

    /** wares/recommendAll: all wares of the grade sold in the region, optional nameSpell filter, paged. */
    synchronized Object recommendAll(Req r) {
        JsonObject u = user(r);
        String grade = r.need("gradeCode");
        int type = r.num("productType", -1);
        int region = r.num("regionCode", userRegion(u));
        String spell = r.opt("nameSpell") == null ? null : r.opt("nameSpell").toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (JsonObject w : wares.values()) {
            if (!grade.equals(s(w, "gradeCode")) || (type >= 0 && n(w, "productType") != type) || !regionOk(w, region)) continue;
            if (spell != null && !s(w, "waresName").toLowerCase(Locale.ROOT).contains(spell) && !s(w, "spell").contains(spell)) continue;
            out.add(recommendJson(r, w, u));
        }
        return page(r, out);
    }

    // ---------------------------------------------------------------- student courses, schedule, knowledge

    private List<Sec> sections(JsonObject course) {
        JsonArray days = course.getAsJsonArray("days");
        List<Sec> out = new ArrayList<>();
        int k = 0, mi = 0;
        for (JsonObject m : objs(ware(n(course, "waresId")), "modules")) {
            for (JsonObject secData : objs(m, "sections")) {
                Sec sec = new Sec();
                sec.data = secData;
                sec.moduleIndex = mi;
                sec.sort = ++k;
                sec.id = n(course, "id") * 100 + k;
                JsonElement day = days.get((k - 1) % days.size());
                int week = (k - 1) / days.size();
                sec.date = (day.getAsJsonPrimitive().isNumber() ? monday().plusDays(day.getAsInt()) : LocalDate.now()).plusWeeks(week);
                out.add(sec);
            }
            mi++;
        }
        return out;
    }

    private Map<String, Object> sectionJson(Req r, JsonObject course, JsonObject w, Sec sec) {
        String subject = s(w, "subjectCode"), papersId = s(sec.data, "papersId");
        String homeworkId = papersId == null ? null : "hw" + sec.id;
        boolean done = false;
        for (JsonElement e : course.getAsJsonArray("homeworkDone")) done |= e.getAsInt() == sec.sort;
        boolean past = sec.date.isBefore(LocalDate.now());
        List<Object> video = new ArrayList<>();
        int j = 0;
        for (Object o : videos(r, sec.data, subject)) {
            @SuppressWarnings("unchecked") Map<String, Object> v = (Map<String, Object>) o;
            v.put("papersId", papersId);
            v.put("studentVideoId", (long) sec.id * 10 + (++j));
            v.put("studentVideoIsSubmit", past);
            v.put("homeworkId", homeworkId);
            video.add(v);
        }
        return map("id", "sec" + sec.id, "studentSectionId", sec.id, "sectionSort", sec.sort, "sort", sec.sort - 1,
                "name", s(sec.data, "name"), "description", s(w, "waresName") + " 第" + sec.sort + "课",
                "scheduleDate", sec.date.toString(),
                "startTime", sec.date + " " + s(course, "start") + ":00", "endTime", sec.date + " " + s(course, "end") + ":00",
                "homeworkStatus", papersId != null && done ? 2 : 0, "homeworkId", homeworkId,
                "papers", list(map("papersId", papersId, "papersName", papersId == null ? null : s(sec.data, "name") + "练习",
                        "type", 1, "papersType", "1", "subjectCode", subject)),
                "video", video);
    }

    private JsonObject course(Req r) {
        int id = parseId("studentCourseId", r.need("studentCourseId"));
        JsonObject c = courses.get(id);
        if (c == null) throw new ApiError(404, "unknown studentCourseId: " + id);
        return c;
    }

    synchronized Object myCourses(Req r) {
        String openId = s(user(r), "openId");
        List<Object> out = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if (!openId.equals(s(c, "openId"))) continue;
            JsonObject w = ware(n(c, "waresId"));
            List<Sec> secs = sections(c);
            int past = 0;
            for (Sec sec : secs) if (sec.date.isBefore(LocalDate.now())) past++;
            out.add(map("id", String.valueOf(n(c, "id")), "studentCourseId", n(c, "id"), "waresId", n(w, "id"),
                    "img", img(r, s(w, "cover")), "name", s(w, "waresName"), "description", s(w, "waresDescription"),
                    "progress", secs.isEmpty() ? 0.0 : (double) past / secs.size(),
                    "isScheduled", String.valueOf(c.get("isScheduled").getAsBoolean()), "tier", s(c, "tier"),
                    "courseType", n(c, "courseType")));
        }
        return out;
    }

    /** One shape for CourseDetails(1|2)Entity and SyllabusDetailTier2/3Entity: both modules[] and the flat moduleSection[]. */
    synchronized Object courseDetail(Req r) {
        JsonObject c = course(r);
        JsonObject w = ware(n(c, "waresId"));
        List<Sec> secs = sections(c);
        List<JsonObject> modData = objs(w, "modules");
        List<Object> flat = new ArrayList<>(), modules = new ArrayList<>();
        for (int mi = 0; mi < modData.size(); mi++) {
            List<Object> ms = new ArrayList<>();
            for (Sec sec : secs) {
                if (sec.moduleIndex != mi) continue;
                Map<String, Object> sj = sectionJson(r, c, w, sec);
                ms.add(sj);
                flat.add(sj);
            }
            modules.add(map("id", "unit" + (n(c, "id") * 10 + mi + 1), "studentUnitId", n(c, "id") * 10 + mi + 1,
                    "unitSort", mi + 1, "name", s(modData.get(mi), "name"), "homeworkStatus", 0, "moduleSection", ms));
        }
        String grade = s(w, "gradeCode"), subject = s(w, "subjectCode");
        List<Object> materials = new ArrayList<>();
        for (JsonObject m : objs(w, "materials")) materials.add(material(r, m, grade, subject));
        Map<String, Object> resource = map("studentCourseId", n(c, "id"), "courseName", s(w, "waresName"),
                "courseImg", img(r, s(w, "cover")), "courseTier", Integer.parseInt(s(c, "tier")),
                "isScheduled", c.get("isScheduled").getAsBoolean(), "name", s(w, "waresName"), "gradeCode", grade,
                "subjectCode", subject, "esType", s(w, "esType"), "homeworkStatus", 0, "modules", modules, "moduleSection", flat);
        return map("id", n(c, "id"), "name", s(w, "waresName"), "description", s(w, "waresDescription"),
                "weeks", n(w, "weeks"), "sections", flat.size(), "gradeCode", grade, "gradeName", gradeName(grade),
                "subjectCode", subject, "subjectName", subjectName(subject), "bookTypeCode", s(w, "bookTypeCode"),
                "bookTypeName", s(w, "bookTypeName"), "esType", s(w, "esType"),
                "resourceModuleType", "moduleinfo".equals(s(w, "esType")) ? 0 : 1, "status", 1,
                "teacherId", "tea" + n(w, "id"), "materialList", materials, "resourceData", resource);
    }

    private static LocalDate date(Req r, String k, LocalDate def) {
        String v = r.opt(k);
        if (v == null) return def;
        try { return LocalDate.parse(v.length() > 10 ? v.substring(0, 10) : v); } catch (DateTimeParseException e) {
            throw new ApiError(400, "parameter " + k + " is not a yyyy-MM-dd date: " + v);
        }
    }

    /** Sections of the user's scheduled courses dated within [beginDate, endDate] (default: this Monday..Sunday), ascending. */
    synchronized Object classSchedule(Req r) {
        String openId = s(user(r), "openId");
        LocalDate begin = date(r, "beginDate", monday()), end = date(r, "endDate", monday().plusDays(6));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : courses.values()) {
            if (!openId.equals(s(c, "openId")) || !c.get("isScheduled").getAsBoolean()) continue;
            JsonObject w = ware(n(c, "waresId"));
            for (Sec sec : sections(c)) {
                if (sec.date.isBefore(begin) || sec.date.isAfter(end)) continue;
                out.add(map("courseType", n(c, "courseType"), "courseImg", img(r, s(w, "cover")), "sectionSort", sec.sort,
                        "courseName", s(w, "waresName"), "sectionName", s(sec.data, "name"),
                        "startTime", sec.date + " " + s(c, "start") + ":00", "endTime", sec.date + " " + s(c, "end") + ":00",
                        "scheduleDate", sec.date.toString(), "studentCourseId", n(c, "id"), "studentSectionId", sec.id,
                        "courseTier", Integer.parseInt(s(c, "tier")), "subjectCode", s(w, "subjectCode")));
            }
        }
        out.sort(Comparator.comparing(m -> (String) m.get("startTime")));
        return out;
    }

    /** Per requested subject: the count row for grade+subject (a row for the exact region wins), with the user's acquired count. */
    synchronized Object knowledgeCount(Req r) {
        JsonObject u = user(r);
        String grade = r.opt("gradeCode") != null ? r.opt("gradeCode") : s(u, "gradeCode");
        String region = r.opt("regionCode") != null ? r.opt("regionCode") : String.valueOf(userRegion(u));
        String codes = r.opt("subjectCodes") != null ? r.opt("subjectCodes") : "1,2,3";
        List<Object> out = new ArrayList<>();
        for (String sc : codes.split(",")) {
            sc = sc.trim();
            if (sc.isEmpty()) continue;
            JsonObject row = null;
            for (JsonObject k : knowledgeCounts) {
                if (!grade.equals(s(k, "gradeCode")) || !sc.equals(s(k, "subjectCode"))) continue;
                String kr = s(k, "region");
                if (region.equals(kr)) { row = k; break; }
                if (kr == null && row == null) row = k;
            }
            int total = n(row, "total");
            JsonObject acquired = u.getAsJsonObject("acquired");
            int got = grade.equals(s(u, "gradeCode")) ? Math.min(total, n(acquired, sc)) : 0;
            out.add(map("subjectCode", sc, "subjectName", subjectName(sc), "gradeCode", grade, "gradeName", gradeName(grade),
                    "bookTypeCode", s(row, "bookTypeCode"), "bookTypeName", s(row, "bookTypeName"),
                    "acquireCount", got, "totalCount", total,
                    "acquireRate", total == 0 ? null : Math.round(got * 100.0 / total) + "%"));
        }
        return out;
    }

    /** Per known knowledge code of the body (in request order, filtered by gradeCode/subjectCode when given). */
    synchronized Object difficultyVideos(Req r) {
        if (r.body == null) throw new ApiError(400, "missing JSON body");
        JsonElement ks = r.body.get("knowledges");
        List<String> codes = new ArrayList<>();
        if (ks != null && ks.isJsonArray()) for (JsonElement e : ks.getAsJsonArray()) codes.add(e.getAsString());
        if (codes.isEmpty()) throw new ApiError(400, "missing parameter: knowledges");
        String grade = r.opt("gradeCode"), subject = r.opt("subjectCode"), bookType = r.opt("bookTypeCode");
        List<Object> out = new ArrayList<>();
        for (String code : codes) {
            for (JsonObject k : knowledgePoints) {
                if (!code.trim().equals(s(k, "code"))) continue;
                if ((grade != null && !grade.equals(s(k, "gradeCode"))) || (subject != null && !subject.equals(s(k, "subjectCode")))) continue;
                List<Object> vids = new ArrayList<>();
                for (JsonObject v : objs(k, "videos")) {
                    vids.add(map("id", s(v, "file"), "videoName", s(v, "name"), "videoUrl", media(r, s(v, "file")),
                            "knowledge", s(k, "code"), "knowledgeName", s(k, "name"), "gradeCode", s(k, "gradeCode"),
                            "subjectCode", s(k, "subjectCode"), "bookTypeCode", bookType));
                }
                out.add(map("knowledge", s(k, "code"), "knowledgeName", s(k, "name"), "resourceVideoList", vids));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- messages

    private static Map<String, Object> messageJson(JsonObject m) {
        return map("id", n(m, "id"), "msgType", n(m, "msgType"), "msgContentType", n(m, "msgContentType"), "isRead", n(m, "isRead"),
                "createTime", s(m, "createTime"), "msgText", s(m, "msgText"), "title", s(m, "title"));
    }

    synchronized Object messageList(Req r) {
        String openId = s(user(r), "openId");
        int type = r.num("msgType", 0);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : messages) if (openId.equals(s(m, "openId")) && (type <= 0 || n(m, "msgType") == type)) mine.add(m);
        mine.sort(Comparator.comparing((JsonObject m) -> s(m, "createTime")).thenComparingInt(m -> n(m, "id")).reversed());
        List<Object> list = new ArrayList<>();
        for (JsonObject m : mine) list.add(messageJson(m));
        return page(r, list);
    }

    /** Unread counts per msgType 1, 2, 3 (the app sums them). */
    synchronized Object messageCount(Req r) {
        String openId = s(user(r), "openId");
        Integer[] counts = {0, 0, 0};
        for (JsonObject m : messages) {
            int t = n(m, "msgType");
            if (openId.equals(s(m, "openId")) && n(m, "isRead") == 0 && t >= 1 && t <= 3) counts[t - 1]++;
        }
        return list((Object[]) counts);
    }

    /** Body {"id": <message id>}, optional openId. */
    synchronized Object messageRead(Req r) {
        int id = parseId("id", r.need("id"));
        String openId = r.opt("openId");
        for (JsonObject m : messages) {
            if (n(m, "id") == id && (openId == null || openId.equals(s(m, "openId")))) {
                m.addProperty("isRead", 1);
                return true;
            }
        }
        throw new ApiError(404, "unknown message id: " + id);
    }

    synchronized Object adminMessage(Req r) {
        String openId = s(user(r), "openId");
        String content = r.need("content");
        String title = r.opt("title");
        JsonObject m = new JsonObject();
        m.addProperty("id", nextMessageId++);
        m.addProperty("openId", openId);
        m.addProperty("msgType", r.num("msgType", 2));
        m.addProperty("msgContentType", r.num("contentType", 1));
        m.addProperty("isRead", 0);
        m.addProperty("createTime", LocalDateTime.now().format(DT));
        m.addProperty("title", title);
        m.addProperty("msgText", title == null ? content : title + "：" + content);
        messages.add(m);
        return messageJson(m);
    }

    // ---------------------------------------------------------------- orders

    private Map<String, Object> orderJson(Req r, Order o) {
        List<Object> items = new ArrayList<>();
        for (long[] it : o.items) {
            JsonObject w = wares.get((int) it[0]);
            items.add(map("waresId", (int) it[0], "waresName", s(w, "waresName"), "waresPrice", it[2], "count", (int) it[1],
                    "waresImg", img(r, s(w, "cover")), "mainWaresId", ""));
        }
        return map("orderNo", o.orderNo, "openId", o.openId, "status", o.status, "transactionPrice", o.price,
                "channelId", o.channelId, "createTime", o.createTime, "logistics", null, "wares", items);
    }

    private Order order(Req r) {
        String no = r.need("orderNo");
        for (Order o : orders) if (o.orderNo.equals(no)) return o;
        throw new ApiError(404, "unknown orderNo: " + no);
    }

    /** Body PayReportBody. Prices are computed here (fen) from the data with the app's channel/province rule. */
    synchronized Object orderCreate(Req r) {
        if (r.body == null) throw new ApiError(400, "missing JSON body");
        String owner = r.need("ownerOpenId");
        JsonObject u = users.get(owner);
        if (u == null) throw new ApiError(404, "unknown openId: " + owner);
        List<JsonObject> items = objs(r.body, "wares");
        if (items.isEmpty()) throw new ApiError(400, "missing parameter: wares");
        Order o = new Order();
        o.channelId = r.opt("channelId") != null ? r.opt("channelId") : "0";
        for (JsonObject it : items) {
            JsonObject w = ware(n(it, "waresId"));
            int count = Math.max(1, n(it, "count"));
            int unit = priceFor(w, o.channelId, n(u, "provinceCode"));
            if (unit < 0) throw new ApiError(404, "no price for waresId " + n(w, "id") + " on channel " + o.channelId);
            o.items.add(new long[]{n(w, "id"), count, unit});
            o.price += (long) unit * count;
        }
        o.price += Math.max(0, r.num("freightCharge", 0));
        LocalDateTime now = LocalDateTime.now();
        o.orderNo = "YJJ" + now.format(STAMP) + String.format(Locale.ROOT, "%04d", ++orderSeq);
        o.openId = owner;
        o.createTime = now.format(DT);
        o.status = o.price == 0 ? 1 : 0;
        orders.add(o);
        return o.orderNo;
    }

    synchronized Object orderList(Req r) {
        String openId = s(user(r), "openId");
        int status = r.num("status", -1);
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.openId.equals(openId) && (status < 0 || o.status == status)) list.add(orderJson(r, o));
        }
        return page(r, list);
    }

    synchronized Object orderDetail(Req r) { return orderJson(r, order(r)); }

    synchronized Object orderCancel(Req r) {
        Order o = order(r);
        if (o.status == 1) throw new ApiError(409, "order " + o.orderNo + " is paid and cannot be cancelled");
        o.status = 2;
        return o.orderNo;
    }

    synchronized Object adminPay(Req r) {
        Order o = order(r);
        if (o.status == 2) throw new ApiError(409, "order " + o.orderNo + " is cancelled and cannot be paid");
        o.status = 1;
        return orderJson(r, o);
    }

    // ---------------------------------------------------------------- QR login

    private void purgeQr() {
        long now = System.currentTimeMillis();
        qrs.values().removeIf(q -> q.expires <= now);
    }

    private Qr liveQr(String uuid) {
        purgeQr();
        Qr q = qrs.get(uuid);
        if (q == null) throw new ApiError(QR_EXPIRED, "QR code expired or unknown: " + uuid);
        return q;
    }

    synchronized Object makeQr(Req r) {
        purgeQr();
        long now = System.currentTimeMillis();
        Qr q = new Qr(UUID.randomUUID().toString().replace("-", ""), now + qrTtlMs);
        qrs.put(q.uuid, q);
        return map("uuid", q.uuid);
    }

    private Map<String, Object> userinfo(Req r, JsonObject u) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : u.entrySet()) {
            if (e.getKey().equals("acquired")) continue;
            JsonElement v = e.getValue();
            m.put(e.getKey(), v.getAsJsonPrimitive().isNumber() ? v.getAsInt() : v.getAsString());
        }
        m.put("headPortrait", img(r, s(u, "headPortrait")));
        m.put("userType", 1);
        return m;
    }

    /** Body {"uuid"}: status 0 waiting, 1 scanned, 2 confirmed (with userinfo); expired/unknown → 10531. */
    synchronized Object loadQr(Req r) {
        Qr q = liveQr(r.need("uuid"));
        return map("uuid", q.uuid, "status", q.status, "openId", q.openId,
                "userinfo", q.status == 2 ? userinfo(r, users.get(q.openId)) : null);
    }

    /** The phone opened the QR code's URL: the code is scanned (expired/unknown → 10531). */
    synchronized Object phoneScan(Req r) {
        Qr q = liveQr(r.need("uuid"));
        q.status = Math.max(q.status, 1);
        return map("uuid", q.uuid, "status", q.status);
    }

    synchronized Object phoneConfirm(Req r) {
        Qr q = liveQr(r.need("uuid"));
        String openId = s(user(r), "openId");
        q.status = 2;
        q.openId = openId;
        return map("uuid", q.uuid, "status", q.status, "openId", openId);
    }

    synchronized Object adminQr(Req r) {
        purgeQr();
        List<Object> out = new ArrayList<>();
        List<Qr> list = new ArrayList<>(qrs.values());
        Collections.reverse(list);
        for (Qr q : list) out.add(map("uuid", q.uuid, "status", q.status, "openId", q.openId));
        return out;
    }

    // ---------------------------------------------------------------- update

    private JsonObject version(int appType) {
        JsonObject v = appVersions.get(appType);
        if (v == null) throw new ApiError(404, "no version for appType " + appType);
        return v;
    }

    synchronized byte[] apkBytes() {
        JsonObject v = version(2);
        return Media.apk(n(v, "versionCode"));
    }

    synchronized Object appVersion(Req r) {
        int appType = r.needNum("appType");
        JsonObject v = version(appType);
        int size = Media.apk(n(v, "versionCode")).length;
        // packageSize in MB: the app's update dialog shows it followed by "M".
        return map("appType", appType, "versionCode", n(v, "versionCode"), "version", s(v, "version"),
                "verRemark", s(v, "verRemark"), "isRenewalForce", n(v, "isRenewalForce"),
                "packageSize", String.format(Locale.ROOT, "%.3f", size / 1048576.0), "downUrl", r.base() + "/files/yjj_tv.apk");
    }

    synchronized Object adminAppVersion(Req r) {
        int appType = r.num("appType", 2), code = r.needNum("versionCode");
        JsonObject v = appVersions.computeIfAbsent(appType, t -> new JsonObject());
        v.addProperty("appType", appType);
        v.addProperty("versionCode", code);
        v.addProperty("version", r.opt("version") != null ? r.opt("version") : "1.0." + code);
        v.addProperty("verRemark", r.opt("verRemark") != null ? r.opt("verRemark") : "版本 " + code);
        v.addProperty("isRenewalForce", r.num("isRenewalForce", n(v, "isRenewalForce")));
        Map<String, String> q = new HashMap<>();
        q.put("appType", String.valueOf(appType));
        return appVersion(new Req(r.method, r.path, r.host, q, null));
    }
}
