/*
 * Maps the app's request paths to handlers that answer from the in-memory State, where records are
 * filtered, paged, saved and removed; pay parameters, video credentials and media are made up
 * locally, so no outside service is asked.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Ctx;
import stubserver.StubServer.Fail;

import static stubserver.State.num;
import static stubserver.State.str;

/**
 * The route table: path -> handler. Most handlers are built from a few generic ones (seed list,
 * page, per-user save/delete/list) over the State's collections; the rest (login, SMS, cart,
 * orders, entitlement, gates) are written out. Field names follow the app's beans.
 */
final class Routes {
    interface Handler {
        Object handle(Ctx c);
    }

    /** An answer sent as it is, an HTML page, not in the envelope. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    final Map<String, Handler> table = new HashMap<>();
    private final State st;

    Routes(State st) {
        this.st = st;
        home();
        learn();
        live();
        question();
        user();
        buy();
        my();
    }

    private void r(String path, Handler h) {
        table.put(path, h);
    }

    // ================= generic handlers =================

    /** Records whose fields equal every given parameter that the request carries. */
    private List<JsonObject> filtered(String coll, Ctx c, String... keys) {
        return st.where(coll, o -> {
            for (String k : keys) {
                String v = c.s(k);
                if (v != null && !v.equals(str(o, k))) return false;
            }
            return true;
        });
    }

    private Handler seedList(String coll, String... keys) {
        return c -> filtered(coll, c, keys);
    }

    private Handler seedPage(String coll, String... keys) {
        return c -> page(filtered(coll, c, keys), c);
    }

    private Handler seedOne(String coll, String field, String param) {
        return c -> {
            JsonObject o = st.find(coll, field, c.need(param));
            if (o == null) throw new Fail(0, "数据不存在");
            return o;
        };
    }

    private List<JsonObject> mine(String coll, Ctx c, String... keys) {
        String uid = c.uid();
        List<JsonObject> l = filtered(coll, c, keys);
        l.removeIf(o -> !uid.equals(str(o, "userId")));
        return l;
    }

    private Handler mineList(String coll, String... keys) {
        return c -> mine(coll, c, keys);
    }

    private Handler minePage(String coll, String... keys) {
        return c -> page(mine(coll, c, keys), c);
    }

    /** Insert or update a record of the user from the request's parameters. */
    private Handler mineSave(String coll, String idField) {
        return c -> save(coll, idField, c);
    }

    private JsonObject save(String coll, String idField, Ctx c) {
        synchronized (st) {
            String uid = c.uid();
            JsonObject o = c.s(idField) == null ? null : st.find(coll, idField, c.s(idField));
            if (o != null && !uid.equals(str(o, "userId"))) throw new Fail(0, "无权操作");
            if (o == null) {
                o = new JsonObject();
                o.addProperty(idField, st.nextId());
                o.addProperty("id", str(o, idField));
                o.addProperty("userId", uid);
                o.addProperty("createTime", now() / 1000);
                st.add(coll, o);
            }
            for (Map.Entry<String, String> e : c.p.entrySet())
                if (!e.getKey().equals(idField) && !e.getKey().equals("appId") && !e.getKey().equals("token"))
                    o.addProperty(e.getKey(), e.getValue());
            // Unix seconds, as the lists that show them read them
            o.addProperty("updateTime", now() / 1000);
            return o;
        }
    }

    private Handler mineDel(String coll, String idField, String param) {
        return c -> {
            String uid = c.uid();
            String id = c.need(param);
            if (!st.remove(coll, o -> uid.equals(str(o, "userId")) && id.equals(str(o, idField))))
                throw new Fail(0, "数据不存在");
            return 1;
        };
    }

    /** Appends the request to a log collection (visits, shares, errors); login optional. */
    private Handler log(String coll) {
        return c -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", st.nextId());
            JsonObject u = c.userOrNull();
            if (u != null) o.addProperty("userId", str(u, "id"));
            o.addProperty("createTime", now());
            for (Map.Entry<String, String> e : c.p.entrySet()) o.addProperty(e.getKey(), e.getValue());
            return st.add(coll, o);
        };
    }

    private static JsonObject page(List<JsonObject> all, Ctx c) {
        int page = Math.max(1, c.i("page", c.i("pageNum", c.i("pageNo", 1))));
        int size = Math.max(1, c.i("size", c.i("pageSize", 10)));
        JsonArray res = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) res.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("results", res);
        p.addProperty("total", all.size());
        p.addProperty("totalElements", all.size());
        p.addProperty("totalPages", (all.size() + size - 1) / size);
        p.addProperty("page", page);
        p.addProperty("size", size);
        return p;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    /** "yyyy-MM-dd HH:mm:ss" as Unix seconds (0 when unreadable). */
    private static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }

    private static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** Serves each record of coll that has a page (its text as HTML) at the path its field names, as a Page. */
    private void pages(String coll, String field) {
        for (JsonObject o : st.where(coll, x -> x.has("page"))) r(str(o, field), c -> new Page(str(o, "page")));
    }

    /** A record as answered: a field naming a page of this server carries its address on the host the app asked. */
    private static JsonObject pageView(JsonObject o, String field, Ctx c) {
        JsonObject v = copy(o);
        if (v.remove("page") != null) v.addProperty(field, c.baseUrl() + str(o, field));
        return v;
    }

    /** A search hit as the search list reads it. */
    private static JsonObject searchHit(String type, String uuid, String title, String desp, String img) {
        JsonObject h = new JsonObject();
        h.addProperty("infotype", 1);
        h.addProperty("type", type);
        h.addProperty("uuid", uuid);
        h.addProperty("title", title);
        h.addProperty("name", title);
        h.addProperty("desp", desp);
        h.addProperty("img", img);
        return h;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static List<String> strings(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) l.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        return l;
    }

    private JsonArray bodyArray(Ctx c, String key) {
        if (c.body == null) return new JsonArray();
        if (c.body.isJsonArray()) return c.body.getAsJsonArray();
        JsonElement e = c.body.getAsJsonObject().get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ================= courses and goods =================

    private JsonObject course(String courseId) {
        JsonObject o = st.find("courses", "courseId", courseId);
        if (o == null) throw new Fail(0, "课程不存在");
        return o;
    }

    /** A course as the user sees it: isOpenCourse 1 only when it is the user's. */
    private JsonObject courseView(String courseId, Ctx c) {
        JsonObject v = copy(course(courseId));
        JsonObject u = c.userOrNull();
        v.addProperty("isOpenCourse", st.owns(u, courseId) ? 1 : 0);
        // plays: every user's study records of the course's lessons
        v.addProperty("coursePlayCount", st.where("progress", o -> courseId.equals(str(o, "courseId"))).size());
        // the version the user chose to study (course/version/save), else the course's own
        if (u != null) for (JsonObject uv : st.where("userVersions", o -> str(u, "id").equals(str(o, "userId"))
                && courseId.equals(str(o, "courseId")) && STUDY_VERSION_SAVE.equals(str(o, "kind"))))
            v.addProperty("version", (int) num(uv, "version"));
        // the user's progress through the course, a whole percent: the mean of its lessons' study records (an unstudied lesson 0);
        // each studied lesson of the catalogue carries its own (WatListInfo.progressPercent, shown as 【已播N%】)
        if (u != null) {
            List<String> ids = lessonIds(v.getAsJsonArray("chapterList"), new ArrayList<>());
            double sum = 0;
            for (JsonObject p : st.where("progress", o -> str(u, "id").equals(str(o, "userId")) && ids.contains(str(o, "coursewareId")))) {
                sum += num(p, "progressPercent");
                lesson(v.getAsJsonArray("chapterList"), str(p, "coursewareId")).addProperty("progressPercent", (int) num(p, "progressPercent"));
            }
            v.addProperty("progressPercent", ids.isEmpty() ? 0 : (int) (sum / ids.size()));
        }
        return v;
    }

    private static final String STUDY_VERSION_SAVE = "front/edu/study/course/version/save.php";

    private JsonObject lesson(String coursewareId) {
        for (JsonObject co : st.coll("courses")) {
            JsonObject x = lesson(co.getAsJsonArray("chapterList"), coursewareId);
            if (x != null) return copy(x);
        }
        throw new Fail(0, "课件不存在");
    }

    /** A courseware of a chapter tree: chapters hold their coursewares in wateList, sub-chapters in childList. */
    private static JsonObject lesson(JsonArray chapters, String coursewareId) {
        if (chapters != null) for (JsonElement ch : chapters) {
            JsonObject c = ch.getAsJsonObject();
            if (c.has("wateList")) for (JsonElement l : c.getAsJsonArray("wateList"))
                if (coursewareId.equals(str(l.getAsJsonObject(), "coursewareId"))) return l.getAsJsonObject();
            JsonObject x = lesson(c.getAsJsonArray("childList"), coursewareId);
            if (x != null) return x;
        }
        return null;
    }

    /** The coursewareIds of a chapter tree's lessons, added to out. */
    private static List<String> lessonIds(JsonArray chapters, List<String> out) {
        if (chapters != null) for (JsonElement ch : chapters) {
            JsonObject c = ch.getAsJsonObject();
            if (c.has("wateList")) for (JsonElement l : c.getAsJsonArray("wateList")) out.add(str(l.getAsJsonObject(), "coursewareId"));
            lessonIds(c.getAsJsonArray("childList"), out);
        }
        return out;
    }

    /** The lesson whose video is the vid, or null. */
    private JsonObject video(String vid) {
        List<JsonElement> chapters = new ArrayList<>();
        for (JsonObject co : st.coll("courses")) if (co.has("chapterList")) co.getAsJsonArray("chapterList").forEach(chapters::add);
        for (int i = 0; i < chapters.size(); i++) {
            JsonObject ch = chapters.get(i).getAsJsonObject();
            if (ch.has("wateList")) for (JsonElement l : ch.getAsJsonArray("wateList"))
                if (vid.equals(str(l.getAsJsonObject(), "vid"))) return copy(l.getAsJsonObject());
            if (ch.has("childList")) ch.getAsJsonArray("childList").forEach(chapters::add);
        }
        return null;
    }

    /** A lesson's placeholder media of a definition: a line naming it (vid, definition, title) repeated to the size. */
    private static byte[] placeholder(JsonObject les, String definition, int size) {
        byte[] line = (str(les, "vid") + " " + definition + " " + str(les, "title") + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) b[i] = line[i % line.length];
        return b;
    }

    /** A group's members: its seeded members and the users whose order of the group is paid. */
    private java.util.Set<String> members(JsonObject g) {
        return st.members(g);
    }

    private JsonObject sku(String skuId) {
        for (JsonObject g : st.coll("goods"))
            for (JsonElement s : g.getAsJsonArray("skus"))
                if (skuId.equals(str(s.getAsJsonObject(), "skuId"))) {
                    JsonObject v = copy(s.getAsJsonObject());
                    v.addProperty("goodsId", str(g, "goodsId"));
                    v.addProperty("goodsName", str(g, "goodsName"));
                    if (!v.has("type")) v.addProperty("type", str(g, "type"));
                    if (!v.has("skuImg")) v.addProperty("skuImg", str(g, "coverUrl"));
                    if (!v.has("desp")) v.addProperty("desp", str(g, "desp"));
                    return v;
                }
        throw new Fail(0, "商品规格不存在");
    }

    private JsonObject goodsView(JsonObject g, Ctx c) {
        JsonObject v = copy(g);
        // 推广赚钱 (shareMoney): the seed's figure where a goods earns its promoter a share, else 0
        if (!v.has("shareMoney")) v.addProperty("shareMoney", 0);
        boolean bought = true;
        for (String cid : strings(g.get("courseIds"))) bought &= st.owns(c.userOrNull(), cid);
        v.addProperty("isBuyed", bought && g.has("courseIds") && g.getAsJsonArray("courseIds").size() > 0);
        // the detail page's shape: SKUs in one group, and the courses of every SKU
        JsonArray skus = new JsonArray();
        JsonArray courses = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject k = sku(str(e.getAsJsonObject(), "skuId"));
            k.addProperty("id", str(k, "skuId"));
            k.addProperty("skuNowPrice", num(k, "skuPrice"));
            k.addProperty("skuBackImg", str(k, "skuImg"));
            k.addProperty("canBuy", true);
            // a group order of the user still waiting for its group (8) offers its difference to the single price
            JsonObject u = c.userOrNull();
            if (u != null) for (JsonObject o : st.where("orders", o -> str(u, "id").equals(str(o, "userId")) && num(o, "state") == 8))
                for (JsonElement it : o.getAsJsonArray("items"))
                    if (str(k, "skuId").equals(str(it.getAsJsonObject(), "skuId"))) {
                        k.addProperty("purchaseStatus", true);
                        k.addProperty("balance", num(o, "patchMoney"));
                        k.addProperty("orderId", str(o, "orderNo"));
                    }
            skus.add(k);
            for (String cid : strings(k.get("courseIds"))) {
                JsonObject co = new JsonObject();
                co.addProperty("courseId", cid);
                co.addProperty("skuId", str(k, "skuId"));
                co.addProperty("courseName", str(course(cid), "courseName"));
                int type = st.find("questionCourses", "courseId", cid) != null ? 10 : (int) num(course(cid), "type");
                co.addProperty("courseType", type);
                // the badge's word, as its colour follows the type
                co.addProperty("courseTypeName", type == 10 ? "题库" : type == 3 ? "直播" : type == 2 ? "音频" : "视频");
                courses.add(co);
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupName", "规格");
        group.add("skus", skus);
        JsonArray groups = new JsonArray();
        groups.add(group);
        v.add("goodsSkuGroups", groups);
        v.add("courses", courses);
        // a SKU's property values (seed propValues; a SKU without properties has none), not its name again
        JsonArray props = new JsonArray();
        for (JsonElement k : skus)
            for (String pv : strings(k.getAsJsonObject().get("propValues"))) {
                JsonObject p = new JsonObject();
                p.addProperty("skuId", str(k.getAsJsonObject(), "skuId"));
                p.addProperty("propValue", pv);
                props.add(p);
            }
        v.add("props", props);
        for (String f : new String[]{"rollImgs", "acs", "sers"}) if (!v.has(f)) v.add(f, new JsonArray());
        return v;
    }

    /** The top-level category a sub-category sits under (null for a top-level or unknown one). */
    private String parentCategory(String categoryId) {
        for (JsonObject top : st.coll("goodsCategories"))
            for (JsonElement e : top.has("items") ? top.getAsJsonArray("items") : new JsonArray())
                if (e.getAsJsonObject().has("categoryId") && e.getAsJsonObject().get("categoryId").getAsString().equals(categoryId))
                    return str(top, "categoryId");
        return null;
    }

    private JsonObject activity(Ctx c) {
        JsonObject a = st.find("activities", "activityCode", c.s("activityCode", c.s("id")));
        if (a == null) throw new Fail(0, "活动不存在");
        return a;
    }

    private boolean joined(JsonObject u, JsonObject a) {
        return u != null && !st.where("participations", p -> str(u, "id").equals(str(p, "userId")) && str(a, "activityCode").equals(str(p, "activityCode"))).isEmpty();
    }

    /** An activity as the lists and the activity page read it: times in Unix seconds, the user's sign-up state. */
    private JsonObject activityView(JsonObject a, Ctx c) {
        JsonObject v = copy(a);
        for (String f : new String[]{"startTime", "endTime", "registerEndTime"}) v.addProperty(f, seconds(str(a, f)));
        v.addProperty("registrationEndTime", seconds(str(a, "registerEndTime")));
        boolean in = joined(c.userOrNull(), a);
        v.addProperty("participateStatus", in ? "1" : "0");
        // an activity without a picture of its own shows the store's plain poster
        if (str(a, "imgUrl") == null || str(a, "imgUrl").isEmpty()) {
            st.objects.computeIfAbsent("activities/poster.png", k -> Base64.getDecoder().decode(png(poster())));
            v.addProperty("imgUrl", c.baseUrl() + "oss/activities/poster.png");
        }
        return v;
    }

    /** A plain poster: one colour, nothing drawn on it. */
    private static BufferedImage poster() {
        BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xCFE0F3));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return img;
    }

    private void home() {
        r("front/resource/banner/list.php", seedList("banners"));
        r("front/mall/index/getGoodsCategories.php", seedList("goodsCategories", "parentId"));
        r("front/activity/activity_list.php", c -> {
            List<JsonObject> v = new ArrayList<>();
            for (JsonObject a : filtered("activities", c, "activityType")) v.add(activityView(a, c));
            return page(v, c);
        });
        r("front/edu/study/course/getLiveCourses.php", seedList("liveRooms"));
        Handler goodsPage = c -> {
            String kw = c.s("keyword", c.s("keyWord", c.s("name")));
            String cat = c.s("categoryId");
            c.p.remove("categoryId");
            List<JsonObject> l = filtered("goods", c, "type", "isNew");
            if (cat != null) l.removeIf(g -> !cat.equals(str(g, "categoryId")) && !cat.equals(parentCategory(str(g, "categoryId"))));
            if (kw != null) l.removeIf(g -> !String.valueOf(str(g, "goodsName")).contains(kw));
            List<JsonObject> v = new ArrayList<>();
            for (JsonObject g : l) v.add(goodsView(g, c));
            return page(v, c);
        };
        r("front/mall/index/course.php", goodsPage);
        r("front/mall/index/new_course.php", c -> {
            c.p.put("isNew", "1");
            return goodsPage.handle(c);
        });
        r("front/mall/index/categoryGoods.php", c -> {
            // the typed home lists read this page's rows as data
            JsonObject p = (JsonObject) goodsPage.handle(c);
            p.add("data", p.get("results"));
            return p;
        });
        r("front/mall/index/getGoodsByCategoryId.php", goodsPage);
        r("front/mall/search/search.php", c -> {
            // the search screen sends "word" and reads goods hits as {infotype 1, type, uuid, title}
            String w = c.need("word");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject g : st.where("goods", g -> String.valueOf(str(g, "goodsName")).contains(w)))
                // 1 course, 0 physical goods
                hits.add(searchHit("1".equals(str(g, "type")) ? "1" : "0", str(g, "goodsId"), str(g, "goodsName"), str(g, "desp"), str(g, "coverUrl")));
            // an activity is a hit of type 2, opened by its activityCode
            for (JsonObject a : st.where("activities", a -> String.valueOf(str(a, "title")).contains(w)))
                hits.add(searchHit("2", str(a, "activityCode"), str(a, "title"), str(a, "descp"), str(a, "imgUrl")));
            return page(hits, c);
        });
        r("front/mall/index/getGoodsByLive.php", c -> {
            String cw = c.s("coursewareId");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : filtered("goods", c, "liveRoomId"))
                if (cw == null || strings(g.get("liveCoursewareIds")).contains(cw)) {
                    JsonObject v = goodsView(g, c);
                    v.add("skus", v.getAsJsonArray("goodsSkuGroups").get(0).getAsJsonObject().get("skus"));
                    l.add(v);
                }
            return page(l, c);
        });
        r("front/edu/study/course/getOpenCoursesPage.php", c -> page(st.where("courses", o -> num(o, "isOpen") == 1), c));
        r("front/edu/study/course/openCourse.php", c -> {
            JsonObject u = c.user();
            JsonObject co = course(c.need("courseId"));
            if (num(co, "isOpen") != 1) throw new Fail(0, "该课程不是公开课");
            if (!st.owns(u, str(co, "courseId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", str(u, "id"));
                o.addProperty("courseId", str(co, "courseId"));
                st.add("openedCourses", o);
            }
            return "1";
        });
        r("front/message/system/list.php", c -> messages(c, false));
        // the push client id of a device, bound to the user now logged in on it (a device has one user)
        r("front/message/user/device/bind.php", c -> {
            String uid = c.uid();
            String deviceId = c.need("deviceId");
            JsonObject o = st.find("devices", "deviceId", deviceId);
            if (o == null) {
                o = new JsonObject();
                o.addProperty("id", st.nextId());
                o.addProperty("deviceId", deviceId);
                o.addProperty("createTime", now());
                st.add("devices", o);
            }
            o.addProperty("userId", uid);
            o.addProperty("deviceType", c.s("deviceType"));
            o.addProperty("updateTime", now());
            return o;
        });
        // the course info also carries the course's numeric id (CourseInfoBean.id), its place in the courses from 1
        Handler courseInfo = c -> {
            JsonObject v = courseView(c.need("courseId"), c);
            v.addProperty("id", st.coll("courses").indexOf(course(c.need("courseId"))) + 1);
            return v;
        };
        r("front/edu/study/course/getCourseInfo.php", courseInfo);
        r("front/edu/study/course/getCourseInfoGoods.php", courseInfo);
        r("front/edu/study/course/getCourseDetail.php", c -> {
            JsonObject v = courseView(c.need("id"), c);
            v.add("chapters", v.get("chapterList"));
            return v;
        });
        r("front/edu/study/notes/getNotesUserCourse.php", minePage("notes", "courseId", "examId", "questionId"));
        r("front/mall/goods/goodsDetail.php", c -> {
            JsonObject g = st.find("goods", "goodsId", c.need("goodsId"));
            if (g == null) throw new Fail(0, "商品不存在");
            return goodsView(g, c);
        });
        r("front/mall/goods/getGoodsByIds.php", c -> {
            String ids = c.s("goodsIds");
            // a coupon for all goods names none: the goods on sale
            return st.where("goods", g -> ids == null || List.of(ids.split(",")).contains(str(g, "goodsId")));
        });
        r("front/mall/goods/getGoodsSimple.php", c -> {
            String cid = c.need("courseId");
            // the goods and, as GoodSimpleInfo reads it, the skuId of its SKU that holds the course
            for (JsonObject g : st.coll("goods"))
                for (JsonElement k : g.getAsJsonArray("skus"))
                    if (strings(k.getAsJsonObject().get("courseIds")).contains(cid)) {
                        JsonObject v = copy(g);
                        v.addProperty("skuId", str(k.getAsJsonObject(), "skuId"));
                        return v;
                    }
            throw new Fail(0, "商品不存在");
        });
        r("front/mall/share/goodsShare.php", c -> {
            JsonObject k = sku(c.need("skuId"));
            JsonObject g = st.find("goods", "goodsId", str(k, "goodsId"));
            JsonObject u = c.userOrNull();
            JsonObject o = new JsonObject();
            o.addProperty("title", str(g, "longName"));
            o.addProperty("desc", str(g, "desp"));
            o.addProperty("image", str(k, "skuImg"));
            o.addProperty("priceStr", "¥" + String.format("%.2f", num(k, "skuPrice")));
            o.addProperty("url", c.baseUrl() + "share/goods/" + str(g, "goodsId") + "?skuId=" + str(k, "skuId") + (u == null ? "" : "&fid=" + str(u, "id")));
            return o;
        });
        r("front/mall/goods/getBuyGoodsSkus.php", c -> {
            JsonObject u = c.user();
            List<String> out = new ArrayList<>();
            JsonObject g = st.find("goods", "goodsId", c.need("goodsId"));
            if (g != null) for (JsonElement s : g.getAsJsonArray("skus")) {
                // goods without courses (books) are never "bought" in this sense
                boolean all = !strings(s.getAsJsonObject().get("courseIds")).isEmpty();
                for (String cid : strings(s.getAsJsonObject().get("courseIds"))) all &= st.owns(u, cid);
                if (all) out.add(str(s.getAsJsonObject(), "skuId"));
            }
            return out;
        });
        r("front/mall/chat/kf/adaptChatKf.php", c -> {
            c.user();
            List<JsonObject> l = st.coll("customerServices");
            if (l.isEmpty() || !st.customerServiceOnline) throw new Fail(0, "暂无客服");
            return l.get(0);
        });
        Handler teachers = c -> {
            String ids = c.s("userId", c.s("userIds", c.s("ids", c.s("lecturerId"))));
            List<String> l = ids == null ? null : List.of(ids.split(","));
            JsonObject u = c.userOrNull();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.where("teachers", t -> l == null || l.contains(str(t, "id")))) {
                JsonObject v = copy(t);
                v.addProperty("follow", u != null && !st.where("follows", o -> str(u, "id").equals(str(o, "userId")) && str(t, "id").equals(str(o, "followId"))).isEmpty());
                out.add(v);
            }
            return out;
        };
        r("front/ucenter/business/card/public/bases.php", teachers);
        r("front/ucenter/follow/bind.php", c -> {
            String uid = c.uid();
            String fid = c.s("followId", c.s("lecturerId", c.s("userId")));
            if (fid == null) throw new Fail(0, "缺少参数 userId");
            if (st.find("teachers", "id", fid) == null) throw new Fail(0, "讲师不存在");
            st.remove("follows", o -> uid.equals(str(o, "userId")) && fid.equals(str(o, "followId")));
            JsonObject o = new JsonObject();
            o.addProperty("id", st.nextId());
            o.addProperty("userId", uid);
            o.addProperty("followId", fid);
            return st.add("follows", o);
        });
        r("front/ucenter/follow/cancel.php", c -> {
            String uid = c.uid();
            String fid = c.s("followId", c.s("lecturerId", c.s("userId", c.s("id"))));
            if (fid == null) throw new Fail(0, "缺少参数 userId");
            st.remove("follows", o -> uid.equals(str(o, "userId")) && (str(o, "followId").equals(fid) || str(o, "id").equals(fid)));
            return 1;
        });
        r("front/edu/test/au/getUserRecordNew.php", c -> {
            List<JsonObject> l = mine("questionRecords", c, "courseId");
            return l.isEmpty() ? new JsonObject() : l.get(l.size() - 1);
        });
        r("front/edu/study/course/version/getCourseVersion.php", seedList("courseVersions", "courseId"));
        Handler versionSave = c -> {
            String uid = c.uid();
            String cid = c.need("courseId");
            List<JsonObject> known = st.where("courseVersions", o -> cid.equals(str(o, "courseId")));
            if (!known.isEmpty() && known.stream().noneMatch(o -> c.need("version").equals(str(o, "version"))))
                throw new Fail(0, "该课程版本不存在");
            st.remove("userVersions", o -> uid.equals(str(o, "userId")) && cid.equals(str(o, "courseId")) && c.path.equals(str(o, "kind")));
            JsonObject o = new JsonObject();
            o.addProperty("userId", uid);
            o.addProperty("courseId", cid);
            o.addProperty("kind", c.path);
            o.addProperty("version", c.need("version"));
            o.addProperty("dateTime", now());
            return st.add("userVersions", o);
        };
        r("front/edu/study/course/version/save.php", versionSave);
        r("front/edu/test/course/version/save.php", versionSave);
        r("front/activity/activity_detail.php", c -> activityView(activity(c), c));
        r("front/activity/participate.php", c -> {
            JsonObject u = c.user();
            JsonObject a = activity(c);
            if (joined(u, a)) throw new Fail(0, "已报名");
            if (seconds(str(a, "registerEndTime")) * 1000 < now()) throw new Fail(0, "报名已结束");
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "id"));
            o.addProperty("activityCode", str(a, "activityCode"));
            o.addProperty("name", c.need("name"));
            o.addProperty("mobile", c.need("mobile"));
            return st.add("participations", o);
        });
        r("front/activity/participate_status.php", c -> {
            // the activity page reads status "1" as signed up
            JsonObject v = activityView(activity(c), c);
            v.addProperty("status", str(v, "participateStatus"));
            return v;
        });
        r("front/edu/study/agreement/myAgreements.php", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : mine("signedAgreements", c)) out.add(pageView(a, "agreementContent", c));
            return out;
        });
        r("front/edu/study/agreement/needAgreements.php", c -> {
            JsonObject u = c.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.coll("agreements"))
                if (st.owns(u, str(a, "courseId")) && !signed(u, str(a, "courseId"))) out.add(pageView(a, "agreementContent", c));
            return out;
        });
        r("front/edu/test/courseQueryTable/list.php", seedList("questionTables", "courseId"));
        r("front/resource/news/getNewsCategory.php", seedList("newsCategories"));
        r("front/resource/news/getNewsList.php", seedPage("news", "categoryId"));
    }

    private boolean signed(JsonObject u, String courseId) {
        return !st.where("signedAgreements", o -> str(u, "id").equals(str(o, "userId")) && courseId.equals(str(o, "courseId"))).isEmpty();
    }

    /** A page of the messages the user may see; markRead: the page's rows count as read (the category list). */
    private JsonObject messages(Ctx c, boolean markRead) {
        JsonObject u = c.userOrNull();
        String uid = u == null ? null : str(u, "id");
        String cat = c.s("category", c.s("type"));
        List<JsonObject> l = st.where("messages", m -> (str(m, "userId") == null || str(m, "userId").equals(uid))
                && (cat == null || cat.equals(str(m, "category"))));
        JsonObject p = page(l, c);
        // the app's SystemBean rows: createTime in seconds, the text as {content, url}, type 0 = text row
        JsonArray rows = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("results")) {
            JsonObject m = e.getAsJsonObject();
            if (markRead && uid != null) {
                JsonArray read = m.has("readBy") ? m.getAsJsonArray("readBy") : new JsonArray();
                if (!strings(read).contains(uid)) read.add(uid);
                m.add("readBy", read);
            }
            JsonObject v = copy(m);
            v.remove("readBy");
            v.addProperty("createTime", seconds(str(m, "createTime")));
            JsonObject text = new JsonObject();
            text.addProperty("content", str(m, "content"));
            text.addProperty("url", str(m, "url"));
            v.add("text", text);
            v.addProperty("type", 0);
            rows.add(v);
        }
        p.add("results", rows);
        return p;
    }

    // ================= learning =================

    private void learn() {
        r("front/edu/study/vod/getStsVideoAuth.php", c -> {
            c.user();
            JsonObject o = new JsonObject();
            // A random key, secret and token prefixed STUB-, with region "local": credentials no
            // Aliyun STS service issued, so they open nothing on Aliyun.
            o.addProperty("accessKeyId", "STUB-" + State.randomDigits(8));
            o.addProperty("accessKeySecret", State.randomToken());
            o.addProperty("securityToken", State.randomToken());
            o.addProperty("region", "local");
            o.addProperty("time", now() + 3600_000);
            return o;
        });
        r("front/edu/study/record/getCourseStudyInfoToPage.php", c -> {
            JsonObject u = c.user();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject co : st.coll("courses"))
                if (str(co, "courseType") != null && st.owns(u, str(co, "courseId"))) l.add(courseView(str(co, "courseId"), c));
            return page(l, c);
        });
        Handler progress = c -> {
            JsonObject u = c.user();
            String uid = str(u, "id");
            JsonObject les = lesson(c.need("coursewareId"));
            if (num(les, "tryListen") != 1 && !st.owns(u, str(les, "courseId"))) throw new Fail(0, "你还未购买该课程");
            JsonObject co = course(str(les, "courseId"));
            JsonObject o = copy(les);
            o.addProperty("id", st.nextId());
            o.addProperty("userId", uid);
            o.addProperty("courseName", str(co, "courseName"));
            o.addProperty("courseType", c.i("courseType", (int) num(co, "courseType")));
            o.addProperty("coursewareName", str(les, "title"));
            o.addProperty("coverThumbUrl", str(co, "coverUrl"));
            o.addProperty("version", c.i("version", (int) num(co, "version")));
            int see = c.i("seeTime", c.i("progress", 0));
            o.addProperty("seeTime", see);
            o.addProperty("maxSeeTime", c.i("maxSeeTime", see));
            o.addProperty("progressPercent", num(les, "duration") > 0 ? (int) Math.min(100, see * 100 / num(les, "duration")) : 0);
            o.addProperty("updateTime", now());
            o.addProperty("day", fmt(now()).substring(0, 10));
            synchronized (st) {
                st.remove("progress", p -> uid.equals(str(p, "userId")) && str(les, "coursewareId").equals(str(p, "coursewareId")));
                return st.add("progress", o);
            }
        };
        r("front/edu/study/record/saveProgress.php", progress);
        // an edit names its note / category as id
        r("front/edu/study/notes/save.php", c -> {
            if (c.s("id") != null) c.p.put("noteId", c.p.get("id"));
            return save("notes", "noteId", c);
        });
        r("front/edu/study/notes/saveCategory.php", c -> {
            if (c.s("id") != null) c.p.put("categoryId", c.p.get("id"));
            return save("noteCategories", "categoryId", c);
        });
        // a category carries the address of this server's note page (opened with ?id=&darkmode=)
        r("front/edu/study/notes/getNoteCategory.php", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine("noteCategories", c)) {
                JsonObject v = copy(o);
                v.addProperty("templateUrl", c.baseUrl() + "notes/note.html");
                out.add(v);
            }
            return out;
        });
        // the note page: the note of id, its title and its paragraphs (the editor's: type "0" text, else an image's address)
        r("notes/note.html", c -> {
            JsonObject n = st.find("notes", "id", c.need("id"));
            if (n == null) throw new Fail(0, "数据不存在");
            String content = String.valueOf(str(n, "noteContent"));
            StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(str(n, "title"))
                    + "</title></head><body><h1>" + esc(str(n, "title")) + "</h1>");
            if (!content.startsWith("[")) h.append("<p>").append(esc(content)).append("</p>");
            else for (JsonElement e : com.google.gson.JsonParser.parseString(content).getAsJsonArray()) {
                String par = esc(str(e.getAsJsonObject(), "paragraph"));
                h.append("0".equals(str(e.getAsJsonObject(), "type")) ? "<p>" + par + "</p>" : "<img src=\"" + par + "\">");
            }
            return new Page(h.append("</body></html>").toString());
        });
        r("front/edu/study/notes/getNoteByNoteCategory.php", minePage("notes", "categoryId"));
        r("front/edu/study/notes/deleteNoteId.php", mineDel("notes", "noteId", "id"));
        r("front/edu/study/notes/deleteNoteCategory.php", c -> {
            Object r = mineDel("noteCategories", "categoryId", "id").handle(c);
            String uid = c.uid();
            st.remove("notes", o -> uid.equals(str(o, "userId")) && c.s("id").equals(str(o, "categoryId")));
            return r;
        });
        r("front/edu/study/question/queryQuestion.php", c -> {
            // the questions at this point of the lesson; complete "1" once the user has answered one right
            String uid = c.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : filtered("videoQuestions", c, "coursewareId", "jumpTime")) {
                JsonObject v = copy(q);
                v.addProperty("complete", st.where("videoAnswers", o -> uid.equals(str(o, "userId"))
                        && str(q, "questionId").equals(str(o, "questionId"))).isEmpty() ? "0" : "1");
                out.add(v);
            }
            return out;
        });
        r("front/edu/study/question/commitQuestion.php", mineSave("videoAnswers", "answerId"));
        r("front/edu/study/courseware/findOne.php", c -> {
            JsonObject les = lesson(c.need("coursewareId"));
            JsonObject u = c.userOrNull();
            if (num(les, "tryListen") != 1 && !st.owns(u, str(les, "courseId")))
                throw new Fail(0, "你还未购买该课程");
            JsonObject vo = new JsonObject();
            vo.addProperty("videoId", str(les, "vid"));
            vo.addProperty("resourceId", str(les, "vid"));
            vo.addProperty("resourceName", str(les, "title"));
            // a document courseware: its file in the object store
            if (les.has("docKey")) vo.addProperty("url", c.baseUrl() + "oss/" + str(les, "docKey"));
            les.add("resouceVO", vo);
            // the user's resume point
            if (u != null) for (JsonObject p : st.where("progress", o -> str(u, "id").equals(str(o, "userId")) && str(les, "coursewareId").equals(str(o, "coursewareId")))) {
                les.addProperty("seeTime", num(p, "seeTime"));
                les.addProperty("maxSeeTime", num(p, "maxSeeTime"));
            }
            return les;
        });
        // the VOD service, which the Aliyun downloader asks: a lesson video's tracks, one per definition of the
        // seed's vodDefinitions for its kind (audio: lesson type 2), as large as its duration at the definition's
        // bytesPerSecond; their bytes, placeholder media made from the lesson, go into the object store under vod/
        r("vod/getPlayInfo.php", c -> {
            String vid = c.need("vid");
            JsonObject les = video(vid);
            if (les == null || st.videosTakenOff.contains(vid)) throw new Fail(0, "视频不存在");
            JsonArray infos = new JsonArray();
            for (JsonObject d : st.where("vodDefinitions", o -> num(o, "audio") == (num(les, "type") == 2 ? 1 : 0))) {
                String key = "vod/" + vid + "/" + str(d, "definition") + ".mp4";
                // The track's bytes are a text line about the lesson repeated to the computed
                // size, not playable MP4 data like the files Aliyun's VOD play URLs serve.
                byte[] b = st.objects.computeIfAbsent(key, k -> placeholder(les, str(d, "definition"), (int) (num(les, "duration") * num(d, "bytesPerSecond"))));
                JsonObject i = new JsonObject();
                i.addProperty("definition", str(d, "definition"));
                i.addProperty("size", b.length);
                i.addProperty("format", "mp4");
                i.addProperty("playUrl", c.baseUrl() + "oss/" + key);
                infos.add(i);
            }
            JsonObject o = new JsonObject();
            o.addProperty("vid", vid);
            o.addProperty("title", str(les, "title"));
            o.addProperty("duration", num(les, "duration"));
            o.add("playInfoList", infos);
            return o;
        });
        r("front/edu/study/record/lastStudyRecord.php", c -> {
            List<JsonObject> l = mine("progress", c);
            if (l.isEmpty()) return null;
            JsonObject last = copy(l.get(l.size() - 1));
            JsonObject co = course(str(last, "courseId"));
            last.addProperty("courseName", str(co, "courseName"));
            last.addProperty("coverUrl", str(co, "coverUrl"));
            last.addProperty("coursewareName", str(last, "title"));
            return last;
        });
        r("front/edu/study/record/getStudyInfoNew.php", c -> {
            // newest first, one entry per day holding that day's records
            List<JsonObject> l = mine("progress", c);
            java.util.Collections.reverse(l);
            Map<String, JsonObject> days = new java.util.LinkedHashMap<>();
            for (JsonObject o : l) {
                JsonObject d = days.computeIfAbsent(str(o, "day"), k -> {
                    JsonObject x = new JsonObject();
                    x.addProperty("day", k);
                    x.add("studyRecords", new JsonArray());
                    return x;
                });
                d.getAsJsonArray("studyRecords").add(o);
            }
            return page(new ArrayList<>(days.values()), c);
        });
        r("front/edu/study/record/delStudyHistoryInfo.php", c -> {
            String uid = c.uid();
            String ids = c.s("ids", c.s("coursewareId", c.s("id", "")));
            List<String> l = List.of(ids.split(","));
            st.remove("progress", o -> uid.equals(str(o, "userId")) && (l.contains(str(o, "id")) || l.contains(str(o, "coursewareId")) || l.contains(str(o, "courseId"))));
            return 1;
        });
        r("front/edu/study/achieve/getAchievement.php", c -> {
            c.user();
            return st.coll("achievements");
        });
        r("front/edu/study/course/getUserCourseCategory.php", c -> {
            JsonObject u = c.user();
            Map<String, JsonObject> cats = new java.util.LinkedHashMap<>();
            for (JsonObject co : st.coll("courses"))
                if (str(co, "courseType") != null && st.owns(u, str(co, "courseId")) && str(co, "categoryId") != null) {
                    JsonObject g = new JsonObject();
                    g.addProperty("categoryId", str(co, "categoryId"));
                    g.addProperty("categoryName", str(co, "categoryName"));
                    g.add("courses", new JsonArray());
                    cats.putIfAbsent(str(co, "categoryId"), g);
                    cats.get(str(co, "categoryId")).getAsJsonArray("courses").add(courseView(str(co, "courseId"), c));
                }
            return new ArrayList<>(cats.values());
        });
        r("front/edu/study/course/getContactInfo.php", c -> {
            c.user();
            JsonObject o = st.find("contacts", "categoryId", c.need("categoryId"));
            if (o == null) throw new Fail(0, "暂无联系方式");
            return o;
        });
        r("front/edu/study/agreement/needAgreement.php", c -> {
            JsonObject u = c.user();
            String cid = c.need("courseId");
            JsonObject a = st.find("agreements", "courseId", cid);
            JsonObject o = new JsonObject();
            boolean need = a != null && st.owns(u, cid) && !signed(u, cid);
            o.addProperty("needAgreement", need ? 1 : 0);
            if (need) o.add("agreement", pageView(a, "agreementContent", c));
            return o;
        });
        r("front/edu/study/agreement/saveAgreementUser.php", c -> sign(c, c.need("courseId"), c.s("autographImg", c.s("autograph"))));
        r("front/edu/study/agreement/saveAgreementUsers.php", c -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement e : bodyArray(c, "list"))
                out.add(sign(c, str(e.getAsJsonObject(), "courseId"), str(e.getAsJsonObject(), "autographImg")));
            return out;
        });
        r("front/edu/study/agreement/courseAgreements.php", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String cid : strings(bodyArray(c, "courseIds"))) {
                JsonObject a = st.find("agreements", "courseId", cid);
                if (a != null) out.add(pageView(a, "agreementContent", c));
            }
            return out;
        });
        // an agreement's text is a page of this server, its agreementContent the page's address
        pages("agreements", "agreementContent");
        r("front/edu/study/getResource.php", seedOne("questionVideos", "resourceId", "resourceId"));
    }

    /** Signing a course agreement needs real-name authentication. */
    private JsonObject sign(Ctx c, String courseId, String autographImg) {
        JsonObject u = c.user();
        if (num(u, "realNameAuthc") != 1) throw new Fail(0, "请先完成实名认证");
        JsonObject a = st.find("agreements", "courseId", courseId);
        if (a == null) throw new Fail(0, "协议不存在");
        JsonObject o = copy(a);
        o.addProperty("userId", str(u, "id"));
        // the agreement's "autograph" (whether it needs a handwritten signature) stays; the signature image is kept apart
        o.addProperty("autographImg", autographImg);
        o.addProperty("signState", 1);
        // Unix seconds: the agreement list shows createTime * 1000 as the signing date
        o.addProperty("createTime", now() / 1000);
        synchronized (st) {
            if (!signed(u, courseId)) st.add("signedAgreements", o);
        }
        return o;
    }

    // ================= live =================

    private JsonObject room(Ctx c) {
        JsonObject o = c.s("liveRoomId") != null ? st.find("liveRooms", "liveRoomId", c.s("liveRoomId"))
                : st.find("liveRooms", "courseId", c.need("courseId"));
        if (o == null) throw new Fail(0, "直播间不存在");
        return o;
    }

    private void live() {
        r("front/edu/study/live/getLiveRoomInfo.php", c -> {
            JsonObject rm = room(c);
            if (num(rm, "isFree") != 1 && !st.owns(c.userOrNull(), str(rm, "courseId"))) throw new Fail(0, "你还未购买该课程");
            return rm;
        });
        // a replay's download: the fileSize of each of its parts' videos at the chosen definition, as vod/getPlayInfo.php makes them
        r("front/edu/study/courseware/getCoursewareVideoSize.php", c -> {
            try { st.replaySizesHeld.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            JsonObject d = st.find("vodDefinitions", "definition", c.need("definitions"));
            java.util.Set<String> vids = new java.util.LinkedHashSet<>();
            JsonObject les = lesson(c.need("coursewareId"));
            for (JsonElement p : les.has("parts") ? les.getAsJsonArray("parts") : new JsonArray()) vids.add(str(p.getAsJsonObject(), "vid"));
            List<JsonObject> out = new ArrayList<>();
            for (String vid : vids) {
                JsonObject o = new JsonObject();
                o.addProperty("fileSize", (int) (num(video(vid), "duration") * num(d, "bytesPerSecond")));
                out.add(o);
            }
            return out;
        });
        r("front/edu/study/live/getChatRoom.php", c -> {
            c.user();
            JsonObject rm = room(c);
            JsonObject o = new JsonObject();
            // this server's own live-room socket; the time in seconds, as the socket service reads it
            o.addProperty("chatRoomUrl", c.socketBase() + "live/" + str(rm, "liveRoomId"));
            o.addProperty("host", c.baseUrl());
            o.addProperty("timestamp", now() / 1000);
            return o;
        });
        r("front/edu/study/live/getLiveNoticesPage.php", seedPage("liveNotices", "liveRoomId"));
        r("front/edu/study/live/getQuestionsByPage.php", c -> {
            List<JsonObject> l = askThreads(asks(c));
            if ("2".equals(c.s("desc"))) java.util.Collections.reverse(l);
            return page(l, c);
        });
        r("front/edu/study/live/getSelectQuestionsByPage.php", c -> {
            List<JsonObject> l = filtered("asks", c, "liveRoomId", "coursewareId");
            l.removeIf(o -> num(o, "selected") != 1 || c.s("type") != null && !c.s("type").equals(str(o, "askType")));
            return page(l, c);
        });
        r("front/edu/study/live/saveQuestion.php", c -> {
            synchronized (st) {
                JsonObject o = save("asks", "questionId", c);
                if (str(o, "questionSheet") == null) o.addProperty("questionSheet", str(o, "questionId"));
                o.addProperty("state", 0);
                // the request's type 2 marks a course's ask (a live room's sends none); a message's type is its sender, 0 the user
                o.add("askType", o.remove("type"));
                o.addProperty("type", 0);
                // the thread's detail lists each message's text and time (AskDetailBean)
                o.addProperty("content", str(o, "questionContent"));
                o.addProperty("dateTime", num(o, "createTime"));
                // the app sends the pictures' addresses comma-joined; the thread reads a list
                if (str(o, "enclosure") != null) o.add("enclosure", State.GSON.toJsonTree(str(o, "enclosure").split(",")));
                // the ask list and the thread name the course and the lesson it was asked on
                if (str(o, "coursewareId") != null) {
                    JsonObject les = lesson(str(o, "coursewareId"));
                    o.addProperty("courseName", str(course(str(les, "courseId")), "courseName"));
                    o.addProperty("coursewareName", str(les, "title"));
                }
                return o;
            }
        });
        r("front/edu/study/ask/getAnswerCount.php", c -> {
            c.p.put("liveRoomId", c.need("courseId"));
            return asks(c).size();
        });
        r("front/edu/study/ask/getQuestionDetail.php", c -> {
            String sheet = c.need("questionSheet");
            List<JsonObject> l = st.where("asks", o -> sheet.equals(str(o, "questionSheet")));
            if (l.isEmpty()) return null;
            JsonObject o = copy(l.get(0));
            JsonArray list = new JsonArray();
            for (JsonObject x : l) list.add(x);
            o.add("list", list);
            return o;
        });
        r("front/edu/study/ask/revokeQuestion.php", mineDel("asks", "questionId", "questionId"));
        r("front/mall/present/list.php", seedList("presents"));
        r("api/front/chartroom/removeUser.php", c -> {
            // only a live-room manager may put a user out of the chat
            if (!"true".equals(str(c.user(), "liveManger"))) throw new Fail(0, "没有管理权限");
            log("chatRemovals").handle(c);
            st.sockets.removeFromRoom(c.need("channelId"), c.need("rmUserId"), c.i("timeout", 300));
            return 1;
        });
        r("front/mall/recharge/consume.php", c -> {
            JsonObject u = c.user();
            JsonObject present = c.s("code") != null ? st.find("presents", "code", c.s("code")) : st.find("presents", "id", c.s("presentId"));
            double price = present != null
                    ? num(present, "price") * c.i("total", c.i("num", 1))
                    : Double.parseDouble(c.need("amount"));
            synchronized (st) {
                if (num(u, "gold") < price) throw new Fail(0, "金币余额不足");
                u.addProperty("gold", num(u, "gold") - price);
            }
            // a row of 金币明细 (MyGoldBean): what the coins went on, time in seconds, the amount spent, type 0 = 支出
            JsonObject rec = (JsonObject) log("goldRecords").handle(c);
            rec.addProperty("descp", present != null ? "赠送" + str(present, "presentName") : "金币消费");
            rec.addProperty("time", now() / 1000);
            rec.addProperty("amount", String.valueOf(-price));
            rec.addProperty("type", "0");
            return rec;
        });
    }

    /** Course asks of the current user (type 2) or of a live room. */
    private List<JsonObject> asks(Ctx c) {
        JsonObject u = c.userOrNull();
        List<JsonObject> l = filtered("asks", c, "liveRoomId", "coursewareId", "version");
        if (c.s("type") != null) l.removeIf(o -> !c.s("type").equals(str(o, "askType")));
        if (u != null && "2".equals(c.s("type"))) l.removeIf(o -> !str(u, "id").equals(str(o, "userId")));
        return l;
    }

    // ================= question bank =================

    private JsonObject qcourse(String courseId) {
        JsonObject o = st.find("questionCourses", "courseId", courseId);
        if (o == null) throw new Fail(0, "题库不存在");
        return o;
    }

    /**
     * Messages grouped per user and question (a lesson's asks, which name their liveRoomId, per questionSheet), in order:
     * {title, courseId, examId, testQuestionId, questionSheet, liveRoomId, coursewareId, courseName, coursewareName, version,
     * progress, list [{questionId, type 0 student / 1 teacher, dateTime (s), content, enclosure, enclosureAnswer}],
     * state 1 answered / 2 unanswered / 3 follow-up (asked again after an answer), selected}.
     */
    private static List<JsonObject> askThreads(List<JsonObject> asks) {
        Map<String, JsonObject> threads = new java.util.LinkedHashMap<>();
        for (JsonObject a : asks) {
            String key = a.has("liveRoomId") ? str(a, "questionSheet") : str(a, "userId") + "/" + str(a, "examId") + "/" + str(a, "testQuestionId");
            JsonObject t = threads.get(key);
            if (t == null) {
                t = new JsonObject();
                for (String k : new String[]{"title", "courseId", "examId", "testQuestionId", "questionSheet", "liveRoomId", "coursewareId",
                        "courseName", "coursewareName", "version", "progress"})
                    if (a.has(k)) t.add(k, a.get(k));
                t.add("list", new JsonArray());
                threads.put(key, t);
            }
            JsonObject m = new JsonObject();
            m.addProperty("questionId", str(a, a.has("askId") ? "askId" : "questionId"));
            m.addProperty("type", (int) num(a, "type"));
            m.addProperty("dateTime", (long) num(a, "dateTime"));
            m.addProperty("content", str(a, "questionContent"));
            m.add("enclosure", a.has("enclosure") ? a.get("enclosure") : new JsonArray());
            if (a.has("enclosureAnswer")) m.add("enclosureAnswer", a.get("enclosureAnswer"));
            t.getAsJsonArray("list").add(m);
            if (num(a, "selected") == 1) t.addProperty("selected", 1);
        }
        List<JsonObject> out = new ArrayList<>(threads.values());
        for (JsonObject t : out) {
            JsonArray l = t.getAsJsonArray("list");
            boolean answered = false;
            for (JsonElement m : l) answered |= num(m.getAsJsonObject(), "type") != 0;
            boolean lastMine = num(l.get(l.size() - 1).getAsJsonObject(), "type") == 0;
            t.addProperty("state", !lastMine ? 1 : answered ? 3 : 2);
        }
        return out;
    }

    /** The question of an id among a paper's questions and their child questions, or null. */
    private static JsonObject questionIn(JsonArray questions, String id) {
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            if (id.equals(str(q, "questionId"))) return q;
            JsonObject child = q.has("child") ? questionIn(q.getAsJsonArray("child"), id) : null;
            if (child != null) return child;
        }
        return null;
    }

    private void question() {
        // an ask is one message; the app reads a user's messages about one question as a thread
        r("front/edu/test/ask/getQuestionsByPage.php", c -> page(askThreads(mine("testAsks", c, "examId", "testQuestionId")), c));
        r("front/edu/test/ask/getSelectQuestionsByPage.php", c -> {
            List<JsonObject> l = askThreads(filtered("testAsks", c, "testQuestionId"));
            l.removeIf(t -> num(t, "selected") != 1);
            return page(l, c);
        });
        // state 0 all, 1 answered, 2 unanswered, 3 follow-up
        r("front/edu/test/ask/getUserQuestions.php", c -> {
            List<JsonObject> l = askThreads(mine("testAsks", c, "courseId"));
            int state = c.i("state", 0);
            if (state != 0) l.removeIf(t -> num(t, "state") != state);
            return page(l, c);
        });
        r("front/edu/test/ask/saveNewQuestion.php", c -> {
            String uid = c.uid();
            String content = c.s("questionContent");
            if (content == null) throw new Fail(0, "请输入问题内容");
            JsonObject o = new JsonObject();
            o.addProperty("askId", st.nextId());
            o.addProperty("userId", uid);
            for (String k : new String[]{"courseId", "examId", "testQuestionId", "questionSheet", "title", "parentId"})
                if (c.s(k) != null) o.addProperty(k, c.s(k));
            o.addProperty("questionContent", content);
            JsonElement enc = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().get("enclosure") : null;
            o.add("enclosure", enc != null && enc.isJsonArray() ? enc : new JsonArray());
            o.addProperty("type", 0);
            o.addProperty("dateTime", now() / 1000);
            synchronized (st) {
                List<JsonObject> thread = askThreads(mine("testAsks", c, "examId", "testQuestionId"));
                if (!thread.isEmpty() && num(thread.get(0), "state") != 1) throw new Fail(0, "您的提问还未回答，请耐心等待");
                return st.add("testAsks", o);
            }
        });
        // only the user's own last, still unanswered message can be taken back; success carries no data
        r("front/edu/test/ask/revokeUserQuestion.php", c -> {
            String uid = c.uid();
            JsonObject a = st.find("testAsks", "askId", c.need("askQuestionId"));
            if (a == null || !uid.equals(str(a, "userId")) || num(a, "type") != 0) throw new Fail(0, "数据不存在");
            List<JsonObject> same = st.where("testAsks", o -> uid.equals(str(o, "userId")) && java.util.Objects.equals(str(o, "examId"), str(a, "examId"))
                    && java.util.Objects.equals(str(o, "testQuestionId"), str(a, "testQuestionId")));
            if (same.get(same.size() - 1) != a) throw new Fail(0, "老师已回答，不能撤回");
            st.remove("testAsks", o -> o == a);
            return null;
        });
        r("front/resource/file/upload.php", c -> {
            if (c.uploads.isEmpty()) throw new Fail(0, "没有文件");
            JsonObject o = new JsonObject();
            String key = c.uploads.get(0);
            o.addProperty("id", key);
            o.addProperty("url", c.baseUrl() + "oss/" + key);
            return o;
        });
        // one question by questionId (a note's or an ask's): a question of the seed, else one that a paper of the bank holds
        r("front/edu/test/question/getQuestion.php", c -> {
            String id = c.need("questionId");
            JsonObject q = st.find("questions", "questionId", id);
            for (JsonObject paper : st.papers.values())
                for (JsonElement g : paper.getAsJsonArray("groups"))
                    if (q == null) q = questionIn(g.getAsJsonObject().getAsJsonArray("questions"), id);
            if (q == null) throw new Fail(0, "数据不存在");
            return q;
        });
        Handler power = c -> {
            JsonObject u = c.user();
            String cid = c.need("courseId");
            qcourse(cid);
            if (!st.owns(u, cid)) throw new Fail(0, "你还未开通该题库");
            JsonObject o = new JsonObject();
            o.addProperty("accessKeyId", "STUB-" + State.randomDigits(8));
            o.addProperty("accessKeySecret", State.randomToken());
            o.addProperty("securityToken", State.randomToken());
            o.addProperty("expiration", fmt(now() + 3600_000));
            o.addProperty("expiresAt", now() + 3600_000);
            // the object store is this server, named as the request named it (signed object requests at /<key>)
            o.addProperty("endpoint", c.baseUrl().substring(0, c.baseUrl().length() - 1));
            o.addProperty("bucketName", st.config.has("bucketName") ? st.config.get("bucketName").getAsString() : "tiku");
            o.addProperty("filePrefix", "");
            o.addProperty("userId", str(u, "id"));
            o.addProperty("courseId", cid);
            return o;
        };
        r("front/edu/test/au/getau.php", power);
        r("front/edu/test/au/getHuaweiAu.php", power);
        r("front/edu/test/au/checkUserAnswer.php", c -> {
            JsonObject u = c.user();
            String dev = c.deviceId;
            if (dev == null) throw new Fail(0, "无法识别设备");
            synchronized (st) {
                if (str(u, "answerDeviceId") == null) u.addProperty("answerDeviceId", dev);
            }
            if (!dev.equals(str(u, "answerDeviceId"))) throw new Fail(0, "您的账号已在其他设备做题，请在原设备上继续");
            if ("1".equals(c.s("isClose"))) u.remove("answerDeviceId");
            return "1";
        });
        Handler courses = c -> {
            JsonObject u = c.user();
            JsonArray list = new JsonArray();
            for (JsonObject q : st.coll("questionCourses")) {
                if (c.s("state") != null && !c.s("state").equals(str(q, "state"))) continue;
                if (!st.owns(u, str(q, "courseId"))) continue;
                JsonObject v = copy(q);
                JsonArray versions = new JsonArray();
                for (JsonObject cv : st.where("courseVersions", o -> str(q, "courseId").equals(str(o, "courseId")))) {
                    JsonObject x = copy(cv);
                    x.addProperty("courseName", str(q, "courseName"));
                    versions.add(x);
                }
                v.add("versions", versions);
                for (JsonObject uv : st.where("userVersions", o -> str(u, "id").equals(str(o, "userId")) && str(q, "courseId").equals(str(o, "courseId"))))
                    v.addProperty("learningVersion", (int) num(uv, "version"));
                // the user's record version of the course (the version of the statistics file last written)
                for (JsonObject r : st.where("questionRecords", o -> str(u, "id").equals(str(o, "userId")) && str(q, "courseId").equals(str(o, "courseId"))))
                    v.addProperty("recordVersion", (int) num(r, "recordVersion"));
                list.add(v);
            }
            JsonObject o = new JsonObject();
            o.add("courses", list);
            List<JsonObject> rec = mine("questionRecords", c);
            o.addProperty("lastStudyCourseId", rec.isEmpty() ? null : str(rec.get(rec.size() - 1), "courseId"));
            return o;
        };
        r("front/edu/test/au/getCourses.php", courses);
        r("front/edu/test/au/fixData.php", c -> {
            JsonObject u = c.user();
            String cid = c.need("courseId");
            if (!st.owns(u, cid)) throw new Fail(0, "你还未开通该题库");
            st.remove("questionRecords", o -> str(u, "id").equals(str(o, "userId")) && cid.equals(str(o, "courseId")));
            return "1";
        });
        r("front/edu/test/au/saveUserAnswerException.php", log("ossErrors"));
        Handler record = c -> {
            String uid = c.uid();
            String cid = c.need("courseId");
            st.remove("questionRecords", o -> uid.equals(str(o, "userId")) && cid.equals(str(o, "courseId")));
            return save("questionRecords", "recordId", c);
        };
        // the user's record version of a course moves on by one per accepted upload; an upload made from an older
        // version is refused (state 0) with the current one, so the app reloads before it writes its files
        r("front/edu/test/au/saveUserRecordNew.php", c -> {
            String uid = c.uid();
            String cid = c.need("courseId");
            int sent = c.i("recordVersion", 0);
            JsonObject res = new JsonObject();
            JsonObject cv = new JsonObject();
            cv.addProperty("courseId", cid);
            synchronized (st) {
                List<JsonObject> l = st.where("questionRecords", o -> uid.equals(str(o, "userId")) && cid.equals(str(o, "courseId")));
                int current = l.isEmpty() ? 0 : (int) num(l.get(l.size() - 1), "recordVersion");
                if (sent != current) {
                    res.addProperty("state", 0);
                    cv.addProperty("recordVersion", current);
                } else {
                    c.p.put("recordVersion", String.valueOf(current + 1));
                    record.handle(c);
                    res.addProperty("state", 1);
                    cv.addProperty("recordVersion", current + 1);
                }
            }
            res.add("courseVersionResult", cv);
            return res;
        });
        r("front/edu/test/au/saveUserRecord.php", record);
        // "1" when every course of the request (body courseIds, or courseId) is the user's
        Handler isOpen = c -> {
            boolean all = true;
            for (String id : courseIds(c)) all &= st.owns(c.userOrNull(), id);
            return all ? "1" : "0";
        };
        r("front/edu/test/au/isOpen.php", isOpen);
        r("front/edu/study/course/isOpen.php", isOpen);
        Handler teacherIds = c -> {
            java.util.Set<String> out = new java.util.LinkedHashSet<>();
            for (String id : courseIds(c)) {
                JsonObject co = st.find("courses", "courseId", id);
                if (co != null) out.addAll(strings(co.get("teacherIds")));
            }
            return out;
        };
        r("front/edu/test/au/teacherIds.php", teacherIds);
        r("front/edu/study/course/teacherIds.php", teacherIds);
    }

    private List<String> courseIds(Ctx c) {
        List<String> ids = strings(bodyArray(c, "courseIds"));
        if (ids.isEmpty()) ids.add(c.need("courseId"));
        return ids;
    }

    // ================= user =================

    private JsonObject userByMobile(Ctx c) {
        return st.find("users", "mobile", c.need("mobile"));
    }

    private Object doLogin(Ctx c, JsonObject u) {
        if (num(u, "disabled") == 1) throw new Fail(0, "账号已停用");
        JsonObject bean = st.login(u);
        c.setToken = str(bean, "token");
        return bean;
    }

    /** Checks and uses up the SMS code last issued to the mobile. */
    private void checkSms(Ctx c, String mobile) {
        String code = c.s("sms", c.s("code", c.s("smsCode")));
        JsonObject issued = st.smsCodes.get(mobile);
        if (code == null || issued == null || !code.equals(str(issued, "code")) || num(issued, "expiresAt") < now())
            throw new Fail(0, "验证码错误或已过期");
        st.smsCodes.remove(mobile);
    }

    private JsonObject newUser(String mobile, String pwd) {
        JsonObject u = new JsonObject();
        u.addProperty("id", st.nextId());
        u.addProperty("mobile", mobile);
        u.addProperty("password", pwd);
        u.addProperty("nickName", "学员" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.addProperty("gold", 0);
        u.addProperty("realNameAuthc", 0);
        return st.add("users", u);
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject v = copy(u);
        v.remove("password");
        v.remove("payPassword");
        v.remove("answerDeviceId");
        v.addProperty("userId", str(u, "id"));
        v.addProperty("avatar", str(u, "headImgUrl"));
        v.addProperty("isSetPassword", str(u, "payPassword") != null);
        // "1" when a WeChat account is bound, as 账号与安全 reads it
        v.addProperty("hasBind", str(u, "thirdId") != null ? "1" : "0");
        // the app's UserInfoBean keeps the profile's id and details under ext
        JsonObject ext = new JsonObject();
        ext.addProperty("userId", str(u, "id"));
        for (String k : new String[]{"sex", "province", "city", "area", "address", "description"})
            if (u.has(k)) ext.add(k, u.get(k));
        v.add("ext", ext);
        v.add("permissions", u.has("permissions") ? u.get("permissions") : new JsonArray());
        String id = str(u, "idCard");
        if (id != null && id.length() > 8) v.addProperty("hiddenIdCard", id.substring(0, 4) + "**********" + id.substring(id.length() - 4));
        return v;
    }

    /** Compares dotted version names part by part as numbers ("1.10.0" > "1.9.2"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private void user() {
        r("front/ucenter/login/login.php", c -> {
            JsonObject u = userByMobile(c);
            if (u == null || !c.need("pwd").equals(str(u, "password"))) throw new Fail(0, "账号或密码错误");
            return doLogin(c, u);
        });
        r("front/ucenter/login/oneClickLogin.php", c -> {
            throw new Fail(0, "一键登录不可用，请使用验证码登录");
        });
        r("front/ucenter/login/thirdLogin.php", c -> {
            JsonObject u = st.find("users", "thirdId", c.need("thirdId"));
            if (u == null) return 0;
            doLogin(c, u);
            return 1;
        });
        r("front/ucenter/login/thirdBind.php", c -> {
            String mobile = c.need("mobile");
            verified(c, mobile);
            JsonObject u = st.find("users", "mobile", mobile);
            if (u == null) u = newUser(mobile, null);
            u.addProperty("thirdId", c.need("thirdId"));
            if (c.s("nickName") != null) u.addProperty("nickName", c.s("nickName"));
            if (c.s("headImgUrl") != null) u.addProperty("headImgUrl", c.s("headImgUrl"));
            return State.GSON.toJson(doLogin(c, u));
        });
        r("front/ucenter/login/smsLogin.php", c -> {
            String mobile = c.need("mobile");
            verified(c, mobile);
            JsonObject u = st.find("users", "mobile", mobile);
            if (u == null) u = newUser(mobile, null);
            return doLogin(c, u);
        });
        r("front/ucenter/sms/sendCode.php", c -> {
            String mobile = c.need("mobile");
            JsonObject res = new JsonObject();
            if (st.cfgBool("smsNeedCaptcha") && !passed(c.s("captchaVerification"))) {
                res.addProperty("status", -1);
                res.addProperty("msg", "请完成安全验证");
                return res;
            }
            if (!mobile.matches("1\\d{10}")) {
                res.addProperty("status", 0);
                res.addProperty("msg", "手机号格式不正确");
                return res;
            }
            JsonObject code = new JsonObject();
            code.addProperty("code", State.randomDigits(6));
            code.addProperty("expiresAt", now() + st.cfgLong("smsTtlSeconds", 300) * 1000);
            st.smsCodes.put(mobile, code);
            System.out.println("[stubserver] SMS code for " + mobile + ": " + str(code, "code"));
            res.addProperty("status", 2);
            res.addProperty("msg", "验证码已发送");
            return res;
        });
        r("front/captcha/get.php", c -> captcha());
        r("front/captcha/check.php", c -> {
            String token = c.need("token");
            JsonObject cap = st.captchas.remove(token);
            JsonObject o = new JsonObject();
            o.addProperty("captchaType", c.s("captchaType"));
            o.addProperty("token", token);
            o.addProperty("pointJson", c.s("pointJson"));
            o.addProperty("result", false);
            if (cap == null || num(cap, "expiresAt") < now()) return o;
            String key = str(cap, "secretKey");
            String point = aes(Cipher.DECRYPT_MODE, key, c.need("pointJson"));
            double x = point == null ? -1e9 : num(com.google.gson.JsonParser.parseString(point).getAsJsonObject(), "x");
            if (Math.abs(x - num(cap, "x")) > 4) return o;
            // what the app then sends with the SMS request as captchaVerification (one use)
            JsonObject ok = new JsonObject();
            ok.addProperty("expiresAt", now() + 120_000);
            st.captchas.put("ok:" + aes(Cipher.ENCRYPT_MODE, key, token + "---" + point), ok);
            o.addProperty("result", true);
            return o;
        });
        r("front/ucenter/user/checkMobile.php", c -> userByMobile(c) == null ? 0 : 1);
        r("front/ucenter/sms/checkCode.php", c -> {
            String mobile = c.need("mobile");
            String sms = c.s("sms", c.s("code", c.s("smsCode")));
            checkSms(c, mobile);
            // a fresh one-time ticket for the step that follows (register / reset / pay password)
            JsonObject t = new JsonObject();
            t.addProperty("code", "ok-" + State.randomDigits(6));
            t.addProperty("expiresAt", now() + 600_000);
            // the app's next step sends the checked code again as sms
            t.addProperty("sms", sms);
            st.smsCodes.put("verified:" + mobile, t);
            return str(t, "code");
        });
        r("front/ucenter/login/register.php", c -> {
            String mobile = c.need("mobile");
            verified(c, mobile);
            if (st.find("users", "mobile", mobile) != null) throw new Fail(0, "该手机号已注册");
            return doLogin(c, newUser(mobile, c.need("pwd")));
        });
        r("front/ucenter/user/forgetPwd.php", c -> {
            String mobile = c.need("mobile");
            verified(c, mobile);
            JsonObject u = st.find("users", "mobile", mobile);
            if (u == null) throw new Fail(0, "该手机号未注册");
            u.addProperty("password", c.need("pwd"));
            return "1";
        });
        r("front/ucenter/user/modifyPwd.php", c -> {
            JsonObject u = c.user();
            String old = c.s("oldPwd");
            if (str(u, "password") != null && old != null && !old.equals(str(u, "password"))) throw new Fail(0, "原密码错误");
            if (old == null) checkSms(c, str(u, "mobile"));
            u.addProperty("password", c.s("newPwd") != null ? c.s("newPwd") : c.need("pwd"));
            return 1;
        });
        r("front/ucenter/user/modifyMobile.php", c -> {
            JsonObject u = c.user();
            String mobile = c.need("mobile");
            if (!c.need("pwd").equals(str(u, "password"))) throw new Fail(0, "登录密码错误");
            if (num(u, "realNameAuthc") == 1 && (!c.s("realName", "").equals(str(u, "realName")) || !c.need("idCard").equalsIgnoreCase(str(u, "idCard"))))
                throw new Fail(0, "姓名或身份证号不一致");
            checkSms(c, mobile);
            if (st.find("users", "mobile", mobile) != null) throw new Fail(0, "该手机号已被使用");
            u.addProperty("mobile", mobile);
            return 1;
        });
        r("front/ucenter/login/logout.php", c -> {
            if (c.token != null) st.sessions.remove(c.token);
            c.setToken = "";
            return "1";
        });
        r("front/ucenter/login/thirdUnbind.php", c -> {
            c.user().remove("thirdId");
            return "1";
        });
        r("front/ucenter/user/info.php", c -> userInfo(c.user()));
        r("front/ucenter/user/updateNickName.php", c -> {
            c.user().addProperty("nickName", c.need("nickName"));
            return 1;
        });
        r("front/ucenter/user/updateHeader.php", c -> {
            // the profile sends the uploaded picture's address as avatar
            c.user().addProperty("headImgUrl", c.need("avatar"));
            return 1;
        });
        r("front/ucenter/user/updateInfo.php", c -> {
            JsonObject u = c.user();
            for (String k : new String[]{"nickName", "headImgUrl", "sex", "province", "city", "area", "address", "description", "name"})
                if (c.s(k) != null) u.addProperty(k, c.s(k));
            return userInfo(u);
        });
        r("front/ucenter/user/realName.php", c -> {
            JsonObject u = c.user();
            String name = c.s("realName", c.need("name"));
            String id = c.need("idCard");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Fail(0, "身份证号码格式不正确");
            u.addProperty("realName", name);
            u.addProperty("idCard", id);
            u.addProperty("realNameAuthc", 1);
            return 1;
        });
        r("front/ucenter/user/getRealName.php", c -> {
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("realNameAuthc", num(u, "realNameAuthc"));
            o.addProperty("realName", str(u, "realName"));
            return o;
        });
        r("front/ucenter/user/checkRealName.php", c -> {
            JsonObject u = c.user();
            if (num(u, "realNameAuthc") != 1) throw new Fail(0, "请先完成实名认证");
            if (!c.s("realName", c.s("name", "")).equals(str(u, "realName")) || !c.need("idCard").equalsIgnoreCase(str(u, "idCard")))
                throw new Fail(0, "姓名或身份证号不一致");
            return 1;
        });
        pages("appConfigs", "configValue");
        r("front/resource/config/appConfigs.php", c -> {
            List<JsonObject> l = new ArrayList<>();
            // a value that is a page of this server (an agreement, a help page): its address on the host the app asked
            for (JsonObject o : st.coll("appConfigs")) l.add(pageView(o, "configValue", c));
            JsonObject t = new JsonObject();
            t.addProperty("configKey", "serviceUnixTime");
            t.addProperty("configValue", String.valueOf((now() + st.clockOffsetMs) / 1000));
            t.addProperty("description", "服务器时间");
            l.add(t);
            return l;
        });
        // the newest published version; update says whether it is newer than the asking app's
        r("front/resource/app/checkUpdate.php", c -> {
            List<JsonObject> l = st.coll("appVersions");
            if (l.isEmpty()) return null;
            JsonObject v = copy(l.get(l.size() - 1));
            v.addProperty("update", compareVersions(str(v, "sysVersion"), c.need("version")) > 0);
            // the download: the APK's object in the store, as an absolute URL
            for (String f : new String[]{"url", "updateUrl"})
                if (str(v, f) != null && !str(v, f).isEmpty() && !str(v, f).startsWith("http")) v.addProperty(f, c.baseUrl() + "oss/" + str(v, f));
            return v;
        });
        Handler share = c -> {
            JsonObject o = new JsonObject();
            JsonObject g = c.s("courseId") != null ? st.find("courses", "courseId", c.s("courseId")) : null;
            o.addProperty("title", g == null ? str(st.config, "appName") : str(g, "courseName"));
            o.addProperty("url", c.baseUrl() + "share/" + c.s("courseId", c.s("goodsId", "app")));
            o.addProperty("image", g == null ? null : str(g, "coverUrl"));
            JsonObject u = c.userOrNull();
            o.addProperty("userName", u == null ? null : str(u, "nickName"));
            return o;
        };
        r("front/mall/share/shareParam.php", share);
        r("front/mall/share/shareImage.php", share);
        r("front/mall/share/shareSuccess.php", log("shares"));
        r("front/ucenter/invite/poster.php", c -> {
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("inviteCode", str(u, "id"));
            o.addProperty("url", c.baseUrl() + "invite/" + str(u, "id"));
            o.addProperty("title", str(u, "nickName") + "邀请你一起学习");
            o.addProperty("desc", str(st.config, "appName") + "：财商课程与考证题库");
            // poster images are object-store keys, served under /oss/
            JsonArray urls = new JsonArray();
            for (JsonObject p : st.coll("posters")) urls.add(c.baseUrl() + "oss/" + str(p, "imageUrl"));
            o.add("poster", urls);
            o.addProperty("image", urls.size() == 0 ? null : urls.get(0).getAsString());
            return o;
        });
        r("front/ucenter/invite/posterQr.php", c -> {
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("qrUrl", c.baseUrl() + "invite/" + str(u, "id"));
            return o;
        });
        r("front/ucenter/invite/messageTemplates.php", c -> {
            // the link of each template: the user's invite page (kind 6) or the shared item's page
            JsonObject u = c.userOrNull();
            String link = "6".equals(c.s("kind", "6")) ? (u == null ? null : c.baseUrl() + "invite/" + str(u, "id"))
                    : c.baseUrl() + "share/" + c.s("courseId", c.s("goodsId", c.s("activityCode", "app")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : st.coll("messageTemplates")) {
                JsonObject o = copy(t);
                o.addProperty("url", link);
                out.add(o);
            }
            return out;
        });
        r("front/ucenter/invite/history.php", c -> {
            // an invite succeeds once the number registers, when this user was the first to invite it;
            // another user's earlier invite makes it fail
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : mine("invites", c)) {
                JsonObject o = copy(i);
                String phone = str(i, "phone");
                JsonObject first = null;
                for (JsonObject x : st.where("invites", x -> phone.equals(str(x, "phone"))))
                    if (first == null || num(x, "inviteId") < num(first, "inviteId")) first = x;
                boolean registered = st.find("users", "mobile", phone) != null;
                int status = !registered ? 0 : str(first, "inviteId").equals(str(i, "inviteId")) ? 2 : 3;
                o.addProperty("status", status);
                o.addProperty("statusDesc", status == 3 ? "该用户已接受其他用户的邀请" : status == 2 ? "已注册" : "邀请已发送");
                out.add(o);
            }
            return out;
        });
        r("front/ucenter/invite/saveMessageLog.php", c -> {
            // one invite per number sent to: "," -joined names and numbers
            String uid = c.uid();
            String[] names = c.s("inviteName", "").split(",", -1);
            String[] phones = c.need("inviteNumber").split(",");
            List<JsonObject> out = new ArrayList<>();
            for (int k = 0; k < phones.length; k++) {
                if (phones[k].isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("inviteId", st.nextId());
                o.addProperty("userId", uid);
                o.addProperty("phone", phones[k]);
                o.addProperty("nickName", k < names.length ? names[k] : "");
                o.addProperty("content", c.s("content"));
                o.addProperty("type", c.s("type"));
                o.addProperty("createTime", now());
                out.add(st.add("invites", o));
            }
            if (out.isEmpty()) throw new Fail(0, "请选择邀请的手机号");
            return out;
        });
        r("front/ucenter/invite/checkMobile.php", c -> {
            // {mobile: 1} when the number is already registered, else 0
            String m = c.need("mobile");
            JsonObject o = new JsonObject();
            o.addProperty(m, st.find("users", "mobile", m) != null ? 1 : 0);
            return o;
        });
        r("front/ucenter/wx/serviceInfo.php", c -> st.coll("wxService").isEmpty() ? null : st.coll("wxService").get(0));
        r("front/mall/recharge/balance.php", c -> {
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("amount", num(u, "gold"));
            o.addProperty("chargeAmount", num(u, "gold"));
            o.addProperty("isSetPassword", str(u, "payPassword") != null);
            // yuan per coin: one coin offsets one yuan, as order creation counts it, unless the seed's config says otherwise
            o.addProperty("rate", goldRate());
            return o;
        });
        r("front/mall/recharge/consumeDetail.php", minePage("goldRecords", "type"));
        r("front/mall/recharge/detail.php", minePage("goldRecords", "type"));
        r("front/mall/recharge/checkPayPwd.php", c -> {
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            o.addProperty("setPassword", str(u, "payPassword") != null);
            String pwd = c.s("payPwd", c.s("paypwd"));
            // "val" only asks whether a pay password is set
            if (pwd != null && !"val".equals(pwd) && !pwd.equals(str(u, "payPassword"))) throw new Fail(0, "支付密码不正确");
            return o;
        });
        Handler savePayPwd = c -> {
            JsonObject u = c.user();
            if (num(u, "realNameAuthc") != 1) throw new Fail(0, "请先完成实名认证");
            verified(c, str(u, "mobile"));
            // the app's set / change screen sends payPwd and confirmPayPwd
            String pwd = c.s("payPwd", c.s("payPassword"));
            if (pwd == null) throw new Fail(0, "缺少参数 payPwd");
            if (c.s("confirmPayPwd") != null && !pwd.equals(c.s("confirmPayPwd"))) throw new Fail(0, "两次密码输入不一致");
            if (!pwd.matches("\\d{6}")) throw new Fail(0, "支付密码须为6位数字");
            u.addProperty("payPassword", pwd);
            return 1;
        };
        r("front/mall/recharge/savePayPwd.php", savePayPwd);
        r("front/mall/recharge/updatePayPwd.php", savePayPwd);
        r("front/mall/coupon/couponAgreement.php", c -> {
            JsonObject cp = st.find("coupons", "couponId", c.need("couponId"));
            JsonObject ag = st.find("agreements", "agreementId", c.need("couponId"));
            if (cp == null && ag != null) return pageView(ag, "agreementContent", c);
            if (cp == null) throw new Fail(0, "优惠券不存在");
            JsonObject o = new JsonObject();
            o.addProperty("agreementName", str(cp, "couponName"));
            o.addProperty("agreementContent", str(cp, "desc"));
            return o;
        });
        r("front/mall/order/lastOrderGraduation.php", c -> {
            // the newest of the saved details and those given with an order
            JsonObject last = null;
            for (JsonObject g : mine("graduations", c)) last = g;
            for (JsonObject o : mine("orders", c))
                if (o.has("orderGraduation") && (last == null || num(o, "createTime") > num(last, "saveTime"))) last = o.getAsJsonObject("orderGraduation");
            return last;
        });
        r("front/mall/order/saveGraduation.php", c -> {
            String uid = c.uid();
            JsonObject g = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject().deepCopy() : new JsonObject();
            g.addProperty("userId", uid);
            g.addProperty("saveTime", now());
            st.remove("graduations", o -> uid.equals(str(o, "userId")));
            // the order the details were given for keeps the changed ones
            JsonObject order = st.find("orders", "orderNo", str(g, "orderNo"));
            if (order != null && uid.equals(str(order, "userId"))) order.add("orderGraduation", g);
            return st.add("graduations", g);
        });
        r("front/mall/shop/index.php", c -> {
            // the user's records of one kind: FX distribution income, GB live gifts, TX withdrawals
            String type = c.s("type", "FX");
            String coll = "GB".equals(type) ? "giftIncomes" : "TX".equals(type) ? "withdrawals" : "distributions";
            List<JsonObject> l = mine(coll, c);
            l.sort((a, b) -> Double.compare(num(b, "createTime"), num(a, "createTime")));
            int page = Math.max(1, c.i("pageNo", 1)), size = Math.max(1, c.i("size", 10));
            JsonArray data = new JsonArray();
            // a row's time is its createtime text; fastjson would read the sort key createTime (seconds) into that same field
            for (int k = (page - 1) * size; k < Math.min(l.size(), page * size); k++) {
                JsonObject row = copy(l.get(k));
                row.remove("createTime");
                data.add(row);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });
        r("front/mall/shop/money.php", c -> {
            // the user's earnings (distribution income, live gifts) in all and this month, less withdrawals
            String month = new SimpleDateFormat("yyyy-MM").format(new Date(now()));
            double all = 0, thisMonth = 0, out = 0;
            for (String coll : new String[]{"distributions", "giftIncomes"})
                for (JsonObject o : mine(coll, c)) {
                    all += num(o, "income");
                    if (new SimpleDateFormat("yyyy-MM").format(new Date((long) num(o, "createTime") * 1000)).equals(month)) thisMonth += num(o, "income");
                }
            for (JsonObject o : mine("withdrawals", c)) out += num(o, "income");
            JsonObject o = new JsonObject();
            o.addProperty("allmoney", all);
            o.addProperty("thismonthmoney", thisMonth);
            o.addProperty("canmoney", Math.round((all - out) * 100) / 100.0);
            return o;
        });
        r("front/mall/shop/withdrawDetail.php", c -> {
            List<JsonObject> l = mine("withdrawals", c, "cashNo");
            if (l.isEmpty()) throw new Fail(0, "提现记录不存在");
            return l.get(0);
        });
        r("front/mall/shop/distributionDetail.php", c -> {
            List<JsonObject> l = mine("distributions", c, "incomeNo");
            if (l.isEmpty()) throw new Fail(0, "提成记录不存在");
            return l.get(0);
        });
        r("front/mall/shop/liveGiftDetail.php", minePage("giftIncomes"));
        r("front/mall/shop/withdraw.php", c -> {
            JsonObject u = c.user();
            double amount = Double.parseDouble(c.need("amount"));
            if (num(u, "realNameAuthc") != 1) throw new Fail(0, "请先完成实名认证");
            String uid = str(u, "id"), cardNo = c.need("cardNo");
            List<JsonObject> cards = st.where("bankCards", b -> uid.equals(str(b, "userId")) && cardNo.equals(str(b, "cardNo")));
            if (cards.isEmpty()) throw new Fail(0, "银行卡不存在");
            if (amount < 100) throw new Fail(0, "提现金额不能少于100元");
            synchronized (st) {
                if (num(u, "income") < amount) throw new Fail(0, "可提现金额不足");
                u.addProperty("income", Math.round((num(u, "income") - amount) * 100) / 100.0);
            }
            JsonObject w = save("withdrawals", "cashNo", c);
            long t = now();
            w.addProperty("type", "TX");
            w.addProperty("name", "提现");
            w.addProperty("bankName", str(cards.get(0), "bankName"));
            w.addProperty("typeName", str(cards.get(0), "bankName"));
            w.addProperty("income", amount);
            w.addProperty("youMoney", String.format("%.2f", amount));
            w.addProperty("status", "0");
            w.addProperty("createTime", t / 1000);
            w.addProperty("createtime", fmt(t));
            return w;
        });
        r("front/ucenter/bank/add.php", c -> {
            JsonObject u = c.user();
            if (num(u, "realNameAuthc") != 1) throw new Fail(0, "请先完成实名认证");
            checkCard(c.need("cardNo"));
            c.p.remove("id");
            return defCard(save("bankCards", "id", c), c);
        });
        r("front/ucenter/bank/edit.php", c -> {
            if (c.s("cardNo") != null) checkCard(c.s("cardNo"));
            c.need("id");
            return defCard(save("bankCards", "id", c), c);
        });
        r("front/ucenter/bank/delete.php", mineDel("bankCards", "id", "id"));
        r("front/ucenter/bank/check.php", c -> {
            checkCard(c.need("cardNo"));
            return 1;
        });
        r("front/ucenter/bank/bankNames.php", seedList("bankNames"));
        r("front/ucenter/bank/list.php", mineList("bankCards"));
        r("front/ucenter/login/certLogin.php", c -> {
            JsonObject s = st.sessions.get(c.need("token"));
            if (s == null || num(s, "certExpiresAt") < now()) throw new Fail(0, "登录凭证已失效，请重新登录");
            JsonObject u = st.find("users", "id", str(s, "userId"));
            if (u == null || !c.need("mobile").equals(str(u, "mobile"))) throw new Fail(0, "登录凭证无效");
            // the old token stays a valid certificate until it expires: requests that failed together renew together
            return doLogin(c, u);
        });
    }

    private boolean passed(String verification) {
        JsonObject ok = verification == null ? null : st.captchas.remove("ok:" + verification);
        return ok != null && num(ok, "expiresAt") > now();
    }

    /** AES/ECB/PKCS5 with the captcha's key, Base64 text on the cipher side; null when it can't be read. */
    private static String aes(int mode, String key, String text) {
        try {
            Cipher ci = Cipher.getInstance("AES/ECB/PKCS5Padding");
            ci.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            if (mode == Cipher.ENCRYPT_MODE)
                return Base64.getEncoder().encodeToString(ci.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            return new String(ci.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Slider captcha: a random picture with a square gap at a random x, and the piece cut from it
     * (a strip as tall as the picture) that the user slides into the gap.
     */
    private JsonObject captcha() {
        int w = 240, h = 120, sz = 40;
        java.util.Random rnd = new java.util.Random();
        int x = sz + 10 + rnd.nextInt(w - 2 * sz - 20), y = 10 + rnd.nextInt(h - sz - 20);
        BufferedImage bg = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setPaint(new GradientPaint(0, 0, new Color(rnd.nextInt(0xffffff)), w, h, new Color(rnd.nextInt(0xffffff))));
        g.fillRect(0, 0, w, h);
        for (int i = 0; i < 15; i++) {
            g.setColor(new Color(rnd.nextInt(0xffffff)));
            g.fillOval(rnd.nextInt(w), rnd.nextInt(h), 8 + rnd.nextInt(30), 8 + rnd.nextInt(30));
        }
        BufferedImage piece = new BufferedImage(sz, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D pg = piece.createGraphics();
        pg.drawImage(bg.getSubimage(x, y, sz, sz), 0, y, null);
        pg.setColor(Color.WHITE);
        pg.drawRect(0, y, sz - 1, sz - 1);
        pg.dispose();
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(x, y, sz, sz);
        g.dispose();
        JsonObject cap = new JsonObject();
        String token = State.randomToken();
        cap.addProperty("x", x);
        cap.addProperty("secretKey", State.randomToken().substring(0, 16));
        cap.addProperty("expiresAt", now() + 120_000);
        st.captchas.put(token, cap);
        JsonObject o = new JsonObject();
        o.addProperty("originalImageBase64", png(bg));
        o.addProperty("jigsawImageBase64", png(piece));
        o.addProperty("token", token);
        o.addProperty("secretKey", str(cap, "secretKey"));
        return o;
    }

    private static String png(BufferedImage img) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The step after checkCode: the one-time ticket it issued, or a valid SMS code. */
    private void verified(Ctx c, String mobile) {
        JsonObject t = st.smsCodes.get("verified:" + mobile);
        String ticket = c.s("verifyCode", c.s("ticket"));
        if (t != null && ticket != null && ticket.equals(str(t, "code")) && num(t, "expiresAt") > now()) {
            st.smsCodes.remove("verified:" + mobile);
            return;
        }
        if (t != null && num(t, "expiresAt") > now() && ticket == null && (c.s("sms") == null || c.s("sms").equals(str(t, "sms")))) {
            st.smsCodes.remove("verified:" + mobile);
            return;
        }
        checkSms(c, mobile);
    }

    /** A card saved as the default (isDef 1) is the user's only default, as an address is. */
    private JsonObject defCard(JsonObject b, Ctx c) {
        if (num(b, "isDef") == 1)
            for (JsonObject o : mine("bankCards", c)) if (o != b) o.addProperty("isDef", 0);
        return b;
    }

    /** Luhn check of a bank card number. */
    private static void checkCard(String no) {
        if (!no.matches("\\d{12,19}")) throw new Fail(0, "银行卡号格式不正确");
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        if (sum % 10 != 0) throw new Fail(0, "银行卡号有误");
    }

    // ================= cart, orders, coupons, invoices =================

    private JsonObject cartItem(String uid, String skuId) {
        for (JsonObject o : st.where("cart", o -> uid.equals(str(o, "userId")) && skuId.equals(str(o, "skuId")))) return o;
        return null;
    }

    private void buy() {
        r("front/mall/cart/list.php", mineList("cart"));
        r("front/mall/cart/add.php", c -> {
            String uid = c.uid();
            for (JsonElement e : bodyArray(c, "skus")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject s = sku(str(p, "skuId"));
                int n = Math.max(1, (int) num(p, p.has("skuNum") ? "skuNum" : "num")); // the app's SkuParam says num
                synchronized (st) {
                    JsonObject it = cartItem(uid, str(s, "skuId"));
                    if (it == null) {
                        it = copy(s);
                        it.addProperty("id", st.nextId());
                        it.addProperty("userId", uid);
                        it.addProperty("skuNum", 0);
                        it.addProperty("sel", 1);
                        it.addProperty("activityId", str(p, "activityId"));
                        st.add("cart", it);
                    }
                    it.addProperty("skuNum", (int) num(it, "skuNum") + n);
                }
            }
            return 1;
        });
        r("front/mall/cart/delete.php", c -> {
            String uid = c.uid();
            List<String> ids = strings(bodyArray(c, "skuIds"));
            st.remove("cart", o -> uid.equals(str(o, "userId")) && ids.contains(str(o, "skuId")));
            return 1;
        });
        r("front/mall/cart/select.php", c -> {
            List<String> ids = c.s("skuId") != null ? List.of(c.s("skuId")) : strings(bodyArray(c, "skuIds"));
            int sel = c.i("sel", c.i("isSel", 1));
            for (JsonObject o : mine("cart", c)) if (ids.contains(str(o, "skuId"))) o.addProperty("sel", sel);
            return 1;
        });
        r("front/mall/cart/selectAll.php", c -> {
            int sel = c.i("sel", c.i("isSel", 1));
            for (JsonObject o : mine("cart", c)) o.addProperty("sel", sel);
            return 1;
        });
        r("front/mall/cart/changeNum.php", c -> {
            JsonObject it = cartItem(c.uid(), c.need("skuId"));
            if (it == null) throw new Fail(0, "购物车中没有该商品");
            String abs = c.s("skuNum", c.s("num")); // the cart screen sends the new number as num
            int n = abs != null ? c.i(c.s("skuNum") != null ? "skuNum" : "num", 1) : (int) num(it, "skuNum") + ("1".equals(c.s("type")) ? 1 : -1);
            if (n < 1) throw new Fail(0, "数量不能小于1");
            if (num(it, "skuStockCount") > 0 && n > num(it, "skuStockCount")) throw new Fail(0, "库存不足");
            it.addProperty("skuNum", n);
            return 1;
        });
        r("front/mall/address/list.php", mineList("addresses"));
        r("front/mall/address/save.php", c -> {
            c.need("name");
            c.need("phone");
            // an edit names its address as LocationId
            if (c.s("LocationId") != null) c.p.put("locationId", c.p.remove("LocationId"));
            JsonObject a = save("addresses", "locationId", c);
            if (num(a, "isDef") == 1)
                for (JsonObject o : mine("addresses", c)) if (o != a) o.addProperty("isDef", 0);
            return a;
        });
        r("front/mall/address/delete.php", mineDel("addresses", "locationId", "locationId"));
        r("front/mall/order/updateAddress.php", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            // 修改地址 while the goods are not shipped: 待付款 (0), 待发货 (3), 待拼单 (8), as the order detail offers it
            if (!List.of(0.0, 3.0, 8.0).contains(num(o, "state"))) throw new Fail(0, "订单状态不允许修改地址");
            JsonObject a = st.find("addresses", "locationId", c.need("locationId"));
            if (a == null || !c.uid().equals(str(a, "userId"))) throw new Fail(0, "地址不存在");
            o.add("address", a.deepCopy());
            return a;
        });
        r("front/mall/coupon/userCoupons.php", c -> {
            List<JsonObject> l = mine("userCoupons", c, "status");
            l.replaceAll(Routes::couponView);
            return page(l, c);
        });
        r("front/mall/coupon/available.php", c -> {
            String uid = c.uid();
            long cents = 0;
            List<String> goods = new ArrayList<>();
            // the checkout sends [{skuId, num}]
            for (JsonElement e : bodyArray(c, "skuIds")) {
                JsonObject k = sku(e.isJsonObject() ? str(e.getAsJsonObject(), "skuId") : e.getAsString());
                cents += Math.round(num(k, "skuPrice") * 100) * (long) (e.isJsonObject() ? Math.max(1, num(e.getAsJsonObject(), "num")) : 1);
                goods.add(str(k, "goodsId"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject uc : st.where("userCoupons", o -> uid.equals(str(o, "userId")) && num(o, "status") == 0))
                if (couponFits(uc, cents / 100.0, goods)) out.add(couponView(uc));
            return out;
        });
        r("front/mall/coupon/receivable.php", c -> {
            JsonObject u = c.userOrNull();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject cp : filtered("coupons", c, "goodsId")) {
                JsonObject v = couponView(cp);
                v.addProperty("ruleId", str(cp, "couponId")); // the app receives a coupon by its rule id
                v.addProperty("receiveState", u != null && !st.where("userCoupons", o -> str(u, "id").equals(str(o, "userId")) && str(cp, "couponId").equals(str(o, "couponId"))).isEmpty() ? 2 : 0); // 2 = received
                l.add(v);
            }
            return page(l, c);
        });
        r("front/mall/coupon/receive.php", c -> {
            String uid = c.uid();
            String couponId = c.s("couponId", null);
            JsonObject cp = st.find("coupons", "couponId", couponId != null ? couponId : c.need("ruleId"));
            if (cp == null) throw new Fail(0, "优惠券不存在");
            synchronized (st) {
                if (!st.where("userCoupons", o -> uid.equals(str(o, "userId")) && str(cp, "couponId").equals(str(o, "couponId"))).isEmpty())
                    throw new Fail(0, "已领取过该优惠券");
                if (num(cp, "count") <= 0) throw new Fail(0, "优惠券已领完");
                cp.addProperty("count", num(cp, "count") - 1);
                JsonObject uc = copy(cp);
                uc.addProperty("userId", uid);
                uc.addProperty("status", 0);
                uc.addProperty("receiveState", 2);
                return couponView(st.add("userCoupons", uc));
            }
        });
        r("front/mall/goods/getCourseIdsBySkus.php", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (String s : strings(bodyArray(c, "skuIds"))) {
                JsonObject k = sku(s);
                for (String cid : strings(k.get("courseIds"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("skuId", s);
                    o.addProperty("courseId", cid);
                    o.addProperty("courseName", str(course(cid), "courseName"));
                    out.add(o);
                }
            }
            return out;
        });
        r("front/mall/order/hasPatchOrder.php", c -> {
            String uid = c.uid();
            String old = c.need("oldOrderNo");
            List<JsonObject> l = st.where("orders", o -> uid.equals(str(o, "userId")) && num(o, "state") == 0 && old.equals(str(o, "oldOrderNo")));
            JsonObject o = new JsonObject();
            if (!l.isEmpty()) o.addProperty("patchOrderNo", str(l.get(0), "orderNo"));
            return o;
        });
        r("front/mall/order/create.php", c -> {
            JsonArray skus = new JsonArray();
            for (String s : c.need("skuIds").split(",")) {
                JsonObject p = new JsonObject();
                p.addProperty("skuId", s);
                p.addProperty("skuNum", 1);
                skus.add(p);
            }
            return str(takeGold(c, createOrder(c, skus, false)), "orderNo");
        });
        r("front/mall/order/createNew.php", c -> takeGold(c, createOrder(c, bodyArray(c, "skuIds"), false)));
        r("front/mall/order/createFree.php", c -> createOrder(c, bodyArray(c, "skuIds"), true));
        r("front/mall/order/createGroup.php", c -> {
            // the app sends one sku (skuId, num) and ctype: 1 starts a group, 2 joins groupId; the group price applies
            JsonArray skus = bodyArray(c, "skuIds");
            if (skus.size() == 0 && c.s("skuId") != null) skus.add(c.s("skuId"));
            JsonObject o;
            synchronized (st) {
                // a join to a group whose members already reach its needNum is refused
                JsonObject grp = "2".equals(c.s("ctype", "1")) ? st.find("groups", "groupId", c.s("groupId", "")) : null;
                if (grp != null && members(grp).size() >= num(grp, "needNum")) throw new Fail(0, "该拼团已满员");
                o = createOrder(c, skus, false);
            }
            JsonObject order = st.find("orders", "orderNo", str(o, "orderNo"));
            JsonObject s = order.getAsJsonArray("items").get(0).getAsJsonObject();
            if (num(s, "skuTuanPrice") > 0) {
                long cents = Math.round(num(s, "skuTuanPrice") * 100) * (long) num(s, "skuNum");
                order.addProperty("dprice", cents / 100.0);
                // its row at the group price; bought alone later (去补单), it costs the difference to the single price
                order.addProperty("patchMoney", (Math.round(num(s, "skuPrice") * 100) * (long) num(s, "skuNum") - cents) / 100.0);
                s.addProperty("skuPrice", num(s, "skuTuanPrice"));
                order.addProperty("realPrice", Math.max(0, cents - Math.round(num(order, "couponMoney") * 100)) / 100.0);
                o.addProperty("realPrice", num(order, "realPrice"));
                o.addProperty("amount", num(order, "realPrice"));
            }
            order.addProperty("ctype", c.s("ctype", "1"));
            order.addProperty("groupId", c.s("groupId", st.nextId()));
            o.addProperty("groupId", str(order, "groupId"));
            if ("1".equals(str(order, "ctype"))) {
                // a started group, open a day; its members are the users whose order of it is paid
                JsonObject g = new JsonObject();
                for (String k : new String[]{"groupId", "userId"}) g.addProperty(k, str(order, k));
                for (String k : new String[]{"goodsId", "skuId", "needNum"}) g.add(k, s.get(k));
                g.addProperty("state", 0);
                g.addProperty("endTime", now() / 1000 + 24 * 3600);
                st.add("groups", g);
            }
            return takeGold(c, o);
        });
        r("front/mall/order/patch.php", c -> {
            JsonObject old = myOrder(c, c.s("oldOrderNo", c.need("orderNo")));
            // only a group order still waiting for its group (8) can be bought alone for the difference
            if (num(old, "state") != 8) throw new Fail(0, "该订单无需补差价");
            JsonObject o = createOrder(c, bodyArray(c, "skuIds").size() > 0 ? bodyArray(c, "skuIds") : itemsAsSkus(old), false);
            JsonObject patch = st.find("orders", "orderNo", str(o, "orderNo"));
            double diff = num(old, "patchMoney");
            for (JsonObject x : new JsonObject[]{patch, o}) {
                x.addProperty("oldOrderNo", str(old, "orderNo"));
                x.addProperty("dprice", diff);
                x.addProperty("realPrice", diff);
            }
            o.addProperty("amount", diff);
            o.addProperty("patchOrderNo", str(o, "orderNo"));
            // the coins ticked take off the difference; one they cover in whole answers msg "1" (paid by gold)
            takeGold(c, o);
            if (num(patch, "state") != 0) c.msg = "1";
            return o;
        });
        r("front/mall/pay/channels.php", seedList("payWays"));
        r("front/mall/pay/remoteOrder.php", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            if (num(o, "state") != 0) throw new Fail(0, "订单状态不可支付");
            JsonObject way = st.find("payWays", "channelId", c.need("channelId"));
            if (way == null) throw new Fail(0, "支付方式不存在");
            goldPassword(c);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderNo", str(o, "orderNo"));
            // the coins ticked take off what is left; an order they cover in whole starts no pay channel (no type)
            takeGold(c, pay);
            if (num(o, "state") != 0) return pay;
            pay.addProperty("type", str(way, "type"));
            pay.add("paymentParams", payParams(way, str(o, "orderNo"), num(o, "realPrice"), str(st.config, "appName") + "订单"));
            return pay;
        });
        r("front/mall/pay/aliPay.php", c -> "orderNo=" + str(myOrder(c, c.need("orderNo")), "orderNo") + "&stub=1");
        r("front/mall/pay/wxPay.php", c -> wxPayParams(str(myOrder(c, c.need("orderNo")), "orderNo")));
        r("front/mall/pay/syncOrder.php", c -> State.PAID.contains(num(myOrder(c, c.need("orderId")), "state")));
        r("front/mall/order/detail.php", c -> {
            JsonObject o = myOrder(c, c.s("orderNo", c.s("orderId")));
            JsonObject v = orderView(o);
            // an unpaid price-difference order made for this one is offered again
            for (JsonObject x : st.where("orders", y -> num(y, "state") == 0 && str(o, "orderNo").equals(str(y, "oldOrderNo"))))
                v.addProperty("patchOrderNo", str(x, "orderNo"));
            // 金币抵扣: the coins that paid part of it (all its rows of 金币明细) and the yuan they took off
            double coins = 0;
            for (JsonObject g : st.where("goldRecords", g -> str(o, "orderNo").equals(str(g, "orderNo"))))
                coins -= num(g, "amount");
            if (coins > 0)
                v.addProperty("goldDesp", String.format(java.util.Locale.ROOT, "使用%.2f金币,冲抵¥ %.2f", coins, num(o, "dprice") - num(o, "couponMoney") - num(o, "realPrice")));
            return v;
        });
        r("front/mall/order/cancel.php", c -> {
            JsonObject o = myOrder(c, c.need("orderId"));
            JsonObject u = c.user();
            // under the state's lock, as takeGold takes the coins: two cancels landing together give them back once
            synchronized (st) {
                if (num(o, "state") != 0) throw new Fail(0, "订单状态不可取消");
                o.addProperty("state", 2);
                // its coupon is unused again (0), and the coins it took go back with a row of 金币明细 (收入, no orderNo: the
                // order's 金币抵扣 line reads its own row)
                for (JsonObject uc : st.where("userCoupons", x -> str(u, "id").equals(str(x, "userId")) && str(x, "couponId").equals(str(o, "couponId"))))
                    uc.addProperty("status", 0);
                for (JsonObject g : st.where("goldRecords", g -> str(o, "orderNo").equals(str(g, "orderNo")) && "0".equals(str(g, "type")))) {
                    u.addProperty("gold", java.math.BigDecimal.valueOf(num(u, "gold")).subtract(java.math.BigDecimal.valueOf(num(g, "amount"))).doubleValue());
                    goldRecord(u, null, "取消订单退回", -num(g, "amount"), "1");
                }
            }
            return 1;
        });
        r("front/mall/order/finish.php", c -> {
            JsonObject o = myOrder(c, c.need("orderId"));
            // 确认收货 of a shipped order (4, 待收货) finishes it (1, 已完成)
            if (num(o, "state") != 4) throw new Fail(0, "订单未发货");
            o.addProperty("state", 1);
            return 1;
        });
        r("front/mall/order/list.php", c -> {
            String uid = c.uid();
            List<String> states = strings(bodyArray(c, "state"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : st.where("orders", o -> uid.equals(str(o, "userId"))
                    && (states.isEmpty() || states.contains(String.valueOf((int) num(o, "state"))))))
                l.add(0, orderView(o));
            return page(l, c);
        });
        r("front/mall/group/foundList.php", c -> {
            // each open group with its starter's name and head, the people it still needs and its endTime (Unix seconds)
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st.where("groups", g -> c.need("goodsId").equals(str(g, "goodsId")) && num(g, "state") == 0)) {
                int lack = (int) num(g, "needNum") - members(g).size();
                if (members(g).isEmpty() || lack <= 0) continue; // a full group is no longer open
                JsonObject v = g.deepCopy();
                JsonObject u = st.find("users", "id", str(g, "userId"));
                v.addProperty("nickName", u == null ? null : str(u, "nickName"));
                v.addProperty("headImgUrl", u == null ? null : str(u, "headImgUrl"));
                v.addProperty("lackNum", lack);
                l.add(v);
            }
            return l;
        });
        r("front/mall/group/isBuy.php", c -> {
            String uid = c.uid();
            String skuId = c.need("skuId");
            JsonObject o = new JsonObject();
            boolean b = false;
            for (JsonObject ord : st.where("orders", x -> uid.equals(str(x, "userId")) && num(x, "state") != 2 && str(x, "groupId") != null))
                for (JsonElement it : ord.getAsJsonArray("items")) b |= skuId.equals(str(it.getAsJsonObject(), "skuId"));
            o.addProperty("purchaseStatus", b);
            return o;
        });
        r("front/mall/group/foundInfo.php", c -> {
            // the pay result page asks by the group it joined and reads groupStatus: 1 once the group has its needNum members
            String gid = c.need("groupId");
            List<JsonObject> l = st.where("orders", o -> c.uid().equals(str(o, "userId")) && gid.equals(str(o, "groupId")));
            if (l.isEmpty()) throw new Fail(0, "订单不存在");
            JsonObject o = l.get(l.size() - 1);
            JsonObject g = new JsonObject();
            g.addProperty("groupId", gid);
            g.addProperty("orderNo", str(o, "orderNo"));
            JsonObject grp = st.find("groups", "groupId", gid);
            g.addProperty("groupStatus", grp != null && members(grp).size() >= num(grp, "needNum") ? 1 : 0);
            return g;
        });
        r("front/mall/recharge/recharge.php", c -> rechargeOrder(c));
        r("front/mall/recharge/createOrder.php", c -> {
            JsonObject o = rechargeOrder(c);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderNo", str(o, "orderNo"));
            JsonObject way = c.s("channelId") == null ? null : st.find("payWays", "channelId", c.s("channelId"));
            pay.addProperty("type", way == null ? null : str(way, "type"));
            pay.add("paymentParams", payParams(way, str(o, "orderNo"), num(o, "amount"), "金币充值"));
            return pay;
        });
        r("front/mall/recharge/syncStatus.php", c -> {
            JsonObject o = st.find("rechargeOrders", "orderNo", c.need("orderId"));
            if (o == null || !c.uid().equals(str(o, "userId"))) throw new Fail(0, "订单不存在");
            return num(o, "state") == 1;
        });
        r("front/resource/visitor/save.php", log("visitors"));
        r("front/mall/invoice/searchCompany.php", c -> {
            String n = c.need("name");
            return st.where("companies", o -> String.valueOf(str(o, "entName")).contains(n));
        });
        r("front/mall/invoice/taxNumber.php", seedOne("companies", "id", "secCompId"));
        r("front/mall/invoice/save.php", c -> {
            JsonObject o = myOrder(c, c.need("orderNo"));
            if (num(o, "state") != 1 && num(o, "state") != 3) throw new Fail(0, "订单未支付，不能开票");
            JsonObject inv;
            synchronized (st) {
                if (st.find("invoices", "orderNo", str(o, "orderNo")) != null) throw new Fail(0, "该订单已开票");
                inv = save("invoices", "invoiceId", c);
            }
            // the receiving address the form picked, attached as 修改地址 attaches it
            JsonObject a = st.find("addresses", "locationId", c.s("locationId"));
            if (a != null && c.uid().equals(str(a, "userId"))) inv.add("location", a.deepCopy());
            // the amount stays as the user gave it; the list and the order name the invoice by invoiceNo
            inv.addProperty("invoiceNo", str(inv, "invoiceId"));
            o.addProperty("invoice", str(inv, "invoiceId"));
            inv.addProperty("orderAmount", num(o, "realPrice"));
            // 1 = under review (the app's list and detail know states 1..6)
            inv.addProperty("state", 1);
            return inv;
        });
        r("front/mall/invoice/list.php", minePage("invoices"));
        r("front/mall/invoice/detail.php", c -> {
            JsonObject inv = st.find("invoices", "invoiceId", c.need("invoiceId"));
            if (inv == null || !c.uid().equals(str(inv, "userId"))) throw new Fail(0, "发票不存在");
            return inv;
        });
        r("front/mall/invoice/updateAddress.php", c -> {
            JsonObject inv = st.find("invoices", "invoiceNo", c.need("invoiceNo"));
            if (inv == null || !c.uid().equals(str(inv, "userId"))) throw new Fail(0, "发票不存在");
            if (num(inv, "state") != 1 && num(inv, "state") != 2) throw new Fail(0, "发票已开出，不能修改");
            JsonObject a = st.find("addresses", "locationId", c.need("locationId"));
            if (a == null || !c.uid().equals(str(a, "userId"))) throw new Fail(0, "地址不存在");
            inv.add("location", a.deepCopy());
            return "1";
        });
    }

    /** What the pay app of the channel needs for an order: WeChat's app-pay parameters, or Alipay's order string as body. */
    private JsonObject payParams(JsonObject way, String orderNo, double amount, String subject) {
        String type = way == null ? null : str(way, "type");
        if ("WECHAT".equals(type)) return wxPayParams(orderNo);
        JsonObject p = new JsonObject();
        if ("ALIPAY".equals(type)) p.addProperty("body", aliPayBody(orderNo, amount, subject));
        return p;
    }

    /** Alipay's app-pay order string for an order of the merchant in the seed's config: sorted, URL-encoded parameters. */
    private String aliPayBody(String orderNo, double amount, String subject) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", orderNo);
        biz.addProperty("total_amount", String.format(java.util.Locale.ROOT, "%.2f", amount));
        biz.addProperty("subject", subject);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        java.util.TreeMap<String, String> p = new java.util.TreeMap<>();
        p.put("app_id", str(st.config.getAsJsonObject("aliPay"), "app_id"));
        p.put("biz_content", biz.toString());
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("timestamp", fmt(now()));
        p.put("version", "1.0");
        // The string carries no sign_type or sign parameter, unlike the order string that Alipay's
        // app SDK is given by a merchant, which is signed with the merchant's key.
        StringBuilder b = new StringBuilder();
        p.forEach((k, v) -> b.append(b.length() == 0 ? "" : "&").append(k).append('=').append(java.net.URLEncoder.encode(v, StandardCharsets.UTF_8)));
        return b.toString();
    }

    /** WeChat's app-pay parameters for an order of the merchant in the seed's config, signed as WeChat Pay signs them. */
    private JsonObject wxPayParams(String orderNo) {
        JsonObject m = st.config.getAsJsonObject("wxPay");
        java.util.TreeMap<String, String> p = new java.util.TreeMap<>();
        p.put("appid", str(m, "appid"));
        p.put("partnerid", str(m, "partnerid"));
        // The prepay id is made from the order number here; WeChat's real prepay ids come from its
        // unified-order API, so the WeChat SDK would not start a payment with this one.
        p.put("prepayid", "stub-" + orderNo);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", State.randomDigits(16));
        p.put("timestamp", String.valueOf(now() / 1000));
        StringBuilder b = new StringBuilder();
        p.forEach((k, v) -> b.append(k).append('=').append(v).append('&'));
        try {
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest((b + "key=" + str(m, "key")).getBytes(StandardCharsets.UTF_8));
            p.put("sign", String.format("%032X", new java.math.BigInteger(1, d)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return State.GSON.toJsonTree(p).getAsJsonObject();
    }

    private JsonObject rechargeOrder(Ctx c) {
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", "R" + st.nextId());
        r.addProperty("userId", c.uid());
        // the gold screen sends goldValue, the yuan amount times 100
        r.addProperty("amount", c.s("goldValue") != null ? Double.parseDouble(c.s("goldValue")) / 100
                : Double.parseDouble(c.s("amount", c.need("chargeAmount"))));
        r.addProperty("state", 0);
        r.addProperty("createTime", now());
        return st.add("rechargeOrders", r);
    }

    /** A coupon as DiscountBean reads it: its goodsIds comma-joined (kept as a list in the state). */
    private static JsonObject couponView(JsonObject cp) {
        JsonObject v = copy(cp);
        v.addProperty("goodsIds", String.join(",", strings(cp.get("goodsIds"))));
        return v;
    }

    private static boolean couponFits(JsonObject cp, double total, List<String> goods) {
        if (num(cp, "endTime") > 0 && num(cp, "endTime") * 1000 < now()) return false;
        if (total < num(cp, "fullMoney")) return false;
        List<String> only = strings(cp.get("goodsIds"));
        if (only.isEmpty()) return true;
        for (String g : goods) if (only.contains(g)) return true;
        return false;
    }

    private JsonObject myOrder(Ctx c, String orderNo) {
        if (orderNo == null) throw new Fail(0, "缺少参数 orderNo");
        JsonObject o = st.find("orders", "orderNo", orderNo);
        if (o == null || !c.uid().equals(str(o, "userId"))) throw new Fail(0, "订单不存在");
        return o;
    }

    private static JsonArray itemsAsSkus(JsonObject o) {
        JsonArray a = new JsonArray();
        for (JsonElement it : o.getAsJsonArray("items")) {
            JsonObject p = new JsonObject();
            p.addProperty("skuId", str(it.getAsJsonObject(), "skuId"));
            p.addProperty("skuNum", num(it.getAsJsonObject(), "skuNum"));
            a.add(p);
        }
        return a;
    }

    private static JsonObject orderView(JsonObject o) {
        JsonObject v = copy(o);
        v.addProperty("createTimeStr", fmt((long) num(o, "createTime")));
        if (o.has("payTime")) v.addProperty("payTimeStr", fmt((long) num(o, "payTime")));
        v.addProperty("canInvoiceAmount", num(o, "realPrice"));
        // the order detail reads the address it goes to as history
        if (o.has("address")) v.add("history", o.get("address"));
        StringBuilder d = new StringBuilder();
        for (JsonElement it : o.getAsJsonArray("items")) d.append(d.length() > 0 ? "、" : "").append(str(it.getAsJsonObject(), "skuName"));
        v.addProperty("skuDesp", d.toString());
        // the order's creation time in seconds, as the card that the chat's 订单 sends reads it (MyOrderOuter.createTime);
        // each row of the order list names its order and creation time (seconds)
        v.addProperty("createTime", (long) num(o, "createTime") / 1000);
        for (JsonElement it : v.getAsJsonArray("items")) {
            it.getAsJsonObject().addProperty("orderNo", str(o, "orderNo"));
            it.getAsJsonObject().addProperty("createTime", (long) num(o, "createTime") / 1000);
        }
        v.addProperty("seconds", Math.max(0, (num(o, "createTime") + 30 * 60_000 - now()) / 1000));
        return v;
    }

    /**
     * Creates an unpaid order (state 0) for the skus; nothing here marks it paid. A free order
     * (free=true) is taken only when every sku costs nothing, and then stands paid at once (State.paidState).
     */
    private JsonObject createOrder(Ctx c, JsonArray skus, boolean free) {
        JsonObject u = c.user();
        String uid = str(u, "id");
        if (skus.size() == 0) throw new Fail(0, "请选择商品");
        JsonArray items = new JsonArray();
        long cents = 0;
        List<String> goods = new ArrayList<>();
        boolean needsAddress = false, virtual = false;
        for (JsonElement e : skus) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            if (e.isJsonPrimitive()) p.addProperty("skuId", e.getAsString());
            JsonObject s = sku(str(p, "skuId"));
            int n = Math.max(1, (int) num(p, p.has("skuNum") ? "skuNum" : "num"));
            if (num(s, "skuStockCount") > 0 && n > num(s, "skuStockCount")) throw new Fail(0, str(s, "skuName") + " 库存不足");
            s.addProperty("skuNum", n);
            items.add(s);
            cents += Math.round(num(s, "skuPrice") * 100) * n;
            goods.add(str(s, "goodsId"));
            needsAddress |= "0".equals(str(s, "type"));
            virtual |= !"0".equals(str(s, "type"));
        }
        // added in cents: 4.35 × 3 + 0.10 + 12.45 makes 25.6, not 25.599999999999998
        double total = cents / 100.0;
        if (free && total > 0) throw new Fail(0, "该商品不是免费商品");
        long cut = 0;
        if (c.s("couponId") != null) {
            JsonObject uc = null;
            for (JsonObject x : st.where("userCoupons", x -> uid.equals(str(x, "userId")) && c.s("couponId").equals(str(x, "couponId")) && num(x, "status") == 0)) uc = x;
            if (uc == null || !couponFits(uc, total, goods)) throw new Fail(0, "优惠券不可用");
            cut = Math.min(cents, Math.round(num(uc, "cutMoney") * 100));
            // 3 = used, as the coupon list's 已使用 tab asks for it
            uc.addProperty("status", 3);
        }
        goldPassword(c);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "O" + st.nextId());
        o.addProperty("userId", uid);
        o.add("items", items);
        o.addProperty("dprice", total);
        o.addProperty("couponMoney", cut / 100.0);
        o.addProperty("couponId", c.s("couponId"));
        o.addProperty("realPrice", (cents - cut) / 100.0);
        // 0 goods (实物), 1 courses (虚物), 2 both (混合), as the checkout's buyType names them and the pay result page reads them
        o.addProperty("type", needsAddress ? (virtual ? 2 : 0) : 1);
        o.addProperty("state", free ? State.paidState(o) : 0);
        o.addProperty("createTime", now());
        o.addProperty("channelId", c.s("channelId"));
        // the order keeps the address as it was sent: a later edit in the book leaves it
        if (c.s("locationId") != null) o.add("address", st.find("addresses", "locationId", c.s("locationId")).deepCopy());
        else if (needsAddress && !free) throw new Fail(0, "请选择收货地址");
        if (c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("orderGraduation"))
            o.add("orderGraduation", c.body.getAsJsonObject().get("orderGraduation"));
        st.add("orders", o);
        if ("1".equals(c.s("isShopCar"))) {
            List<String> ids = new ArrayList<>();
            for (JsonElement it : items) ids.add(str(it.getAsJsonObject(), "skuId"));
            st.remove("cart", x -> uid.equals(str(x, "userId")) && ids.contains(str(x, "skuId")));
        }
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", str(o, "orderNo"));
        r.addProperty("realPrice", num(o, "realPrice"));
        r.addProperty("amount", num(o, "realPrice"));
        r.addProperty("type", free ? 0 : 1);
        return r;
    }

    /** Yuan per coin, as balance.php gives it to the app: one coin offsets one yuan unless the seed's config says otherwise. */
    private double goldRate() {
        return st.config.has("goldRate") ? st.config.get("goldRate").getAsDouble() : 1.0;
    }

    /** With gold ticked, the user's pay password (paypwd) must be set and given. */
    private void goldPassword(Ctx c) {
        if (!"1".equals(c.s("hasselGold"))) return;
        String pwd = c.s("paypwd");
        if (str(c.user(), "payPassword") == null) throw new Fail(0, "请先设置支付密码");
        if (pwd == null || !pwd.equals(str(c.user(), "payPassword"))) throw new Fail(0, "支付密码不正确");
    }

    /**
     * With gold ticked, the coins pay what is left of the order (r, as created and priced) as the checkout shows it: worth
     * amount × rate, all of them while that is not above what is left, else what is left ÷ rate (two decimals). They come
     * off its realPrice and the balance, with a row of 金币明细; only the rest goes to a pay channel, and an order they
     * cover in whole stands paid (State.markPaid).
     */
    private JsonObject takeGold(Ctx c, JsonObject r) {
        if (!"1".equals(c.s("hasselGold"))) return r;
        JsonObject u = c.user();
        JsonObject o = st.find("orders", "orderNo", str(r, "orderNo"));
        // what is left is read and lowered under the state's lock, as cancel.php gives coins back: two payments landing
        // together take the coins once, and an order cancelled meanwhile takes none
        synchronized (st) {
            long left = Math.round(num(o, "realPrice") * 100);
            long worth = Math.round(num(u, "gold") * goldRate() * 100);
            long paid = Math.min(worth, left);
            if (paid == 0 || num(o, "state") != 0) return r;
            double coins = paid == worth ? num(u, "gold")
                    : java.math.BigDecimal.valueOf(paid, 2).divide(java.math.BigDecimal.valueOf(goldRate()), 2, java.math.RoundingMode.HALF_UP).doubleValue();
            u.addProperty("gold", java.math.BigDecimal.valueOf(num(u, "gold")).subtract(java.math.BigDecimal.valueOf(coins)).doubleValue());
            o.addProperty("realPrice", (left - paid) / 100.0);
            if (paid == left) st.markPaid(str(o, "orderNo"));
            goldRecord(u, str(o, "orderNo"), "购买商品", -coins, "0");
        }
        r.addProperty("realPrice", num(o, "realPrice"));
        r.addProperty("amount", num(o, "realPrice"));
        return r;
    }

    /** A row of 金币明细 (MyGoldBean) for the user, as consume.php writes it: type "0" = 支出, "1" = 收入. */
    private void goldRecord(JsonObject u, String orderNo, String descp, double amount, String type) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", st.nextId());
        rec.addProperty("userId", str(u, "id"));
        rec.addProperty("createTime", now());
        rec.addProperty("orderNo", orderNo);
        rec.addProperty("descp", descp);
        rec.addProperty("time", now() / 1000);
        rec.addProperty("amount", String.valueOf(amount));
        rec.addProperty("type", type);
        st.add("goldRecords", rec);
    }

    // ================= messages and feedback =================

    private void my() {
        r("front/message/user/information.php", c -> {
            String uid = c.uid();
            JsonObject info = new JsonObject();
            for (int i = 0; i < 5; i++) {
                String cat = String.valueOf(i + 1);
                List<JsonObject> l = st.where("messages", m -> cat.equals(str(m, "category")) && (str(m, "userId") == null || uid.equals(str(m, "userId"))));
                int unread = 0;
                for (JsonObject m : l) if (!strings(m.get("readBy")).contains(uid)) unread++;
                JsonObject x = new JsonObject();
                x.addProperty("type", i + 1);
                x.addProperty("noReadCount", unread);
                if (!l.isEmpty()) {
                    x.addProperty("lastMsg", str(l.get(l.size() - 1), "title"));
                    x.addProperty("lastTime", seconds(str(l.get(l.size() - 1), "createTime")));
                }
                info.add(cat, x);
            }
            return info;
        });
        r("front/message/system/detail.php", c -> {
            c.user();
            return messages(c, true);
        });
        r("front/resource/feedback/save.php", c -> {
            c.user();
            if (c.s("content") == null && c.s("desc") == null && c.s("description") == null) throw new Fail(0, "请填写反馈内容");
            return save("feedback", "feedbackId", c);
        });
    }
}
