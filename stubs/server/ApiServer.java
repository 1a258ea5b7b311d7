/*
 * ApiServer: a stand-in for the app's backend, for tries and tests. It is not the real server.
 * JDK only (com.sun.net.httpserver). It keeps its data in memory, seeded at start (see seed()),
 * and computes every answer from that data and the request. Replies use the envelope
 * {"code":200,"msg":...,"body":...} that the app's RxSubscribe reads; an unknown user or a bad
 * parameter gives another code (401, 400) with a msg. Calls are matched by the last path segment,
 * so any base path works. It also serves the survey page, the notice pages (HTML) and a small PNG
 * for any picture path.
 *
 * By hand:   java stubs/server/ApiServer.java [port]      (default 8090, bound to 127.0.0.1)
 * In tests:  ApiServer s = ApiServer.start(port); ... s.users.get(ApiServer.MOBILE) ...; s.reseed(); s.stop();
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Answers each request from one shared in-memory model. handle() first reads the query and any
 * form body into one map, and a body value overwrites a query value of the same name. It then
 * sends the fixed 16x16 PNG for image names, survey or notice HTML for those names, and passes any
 * other name to call(), whose switch builds the JSON reply. The Req getters check parameters and
 * throw Fail; handle() turns a Fail into an envelope with that code, and any other
 * RuntimeException into code 500, while the HTTP status stays 200. call(), the page builders,
 * reseed() and the lookup helpers are synchronized on the server, so they read and change users,
 * questions, reviews and nextId one at a time, though the public collections carry no lock of
 * their own. reseed() sets nextId back to 10000 before adding replies, so the seeded replies take
 * ids from 10001 on, and later questions and replies made by requests take the ids after those.
 */
public class ApiServer {

    public static final int SUCCESS = 200, BAD_PARAM = 400, NO_USER = 401, NOT_FOUND = 404;
    public static final String MOBILE = "13800000000", TOKEN = "token-13800000000";
    public static final int USER_ID = 1001, OTHER_USER_ID = 1002;
    public static final String OTHER_MOBILE = "13900000000";
    public static final int PROJECT_ID = 1, EXAM_TYPE_1 = 11, EXAM_TYPE_2 = 12;
    public static final int COURSE_ID = 301;
    /** Live courses for reviews: FREE is free with no review yet, PAID is for members and has the user's review. */
    public static final int LIVE_COURSE_FREE = 401, LIVE_COURSE_PAID = 402;
    public static final String TEACHER = "李老师";
    static final long BASE = 1709254800000L; // 2024-03-01 09:00 (+08:00)
    static final long DAY = 86400000L;

    // ---- the model (public so tests can read and change it) ----
    public static class User {
        public int userid; public String mobile, name, token;
        public int smsReceive, notify, projectId, examType;
        /** sectionId -> minutes studied (videos). */
        public Map<Integer, Integer> studyMinutes = new HashMap<>();
        /** document sections read. */
        public Set<Integer> docsRead = new HashSet<>();
        /** sectionId -> time of the last record. */
        public Map<Integer, Long> studyTime = new HashMap<>();
    }
    public static class Reply {
        public int answerSubId, answerId, replayType; // 0 the asker, 1 a teacher, 2 another user
        public String username, msg; public long msgTime;
    }
    public static class Question {
        public int answerId, examTypeId, userId, readFlag; // readFlag 0: the asker has an unread reply
        public String msg; public long msgTime;
        public List<Reply> replies = new ArrayList<>();
    }
    public static class Notice {
        public int newMsgId, examTypeId, type = 1;
        public String msgName, oneWord, imageUrl, content, weixinRemark, weixinCode;
        public Set<Integer> readBy = new HashSet<>();
    }
    public static class Survey {
        public int examId; public String examName; public long startDate;
        /** mobile -> times done. */
        public Map<String, Integer> done = new HashMap<>();
    }
    public static class Section {
        public int sectionId, sectionType, timeLength; public String sectionName; // type 0 video (minutes), 1 document
    }
    public static class Chapter {
        public String chapterName; public List<Section> sections = new ArrayList<>();
    }
    public static class Review { public int grade; public String remark; public long time; }
    public static class Province {
        public String code, name; public List<String[]> cities = new ArrayList<>(); // {code, name}
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Question> questions = new ArrayList<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Survey> surveys = new ArrayList<>();
    /** exam type ids of the project PROJECT_ID, with their names. */
    public final Map<Integer, String> examTypes = new LinkedHashMap<>();
    public final List<Chapter> chapters = new ArrayList<>();
    public String courseName;
    /** live course id -> {examTypeId, chargeType}. */
    public final Map<Integer, int[]> liveCourses = new HashMap<>();
    /** key mobile + "/" + liveCourseId. */
    public final Map<String, Review> reviews = new HashMap<>();
    public final List<Province> provinces = new ArrayList<>();
    /** error reports: {examType, mobile, msg}. */
    public final List<String[]> errorReports = new ArrayList<>();
    private int nextId;

    private HttpServer http;
    private final byte[] png;

    public ApiServer() {
        png = makePng();
        reseed();
    }

    /** Starts a server on 127.0.0.1:port with freshly seeded data. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public synchronized User user() {
        return users.get(MOBILE);
    }

    public synchronized Question question(int answerId) {
        for (Question q : questions) if (q.answerId == answerId) return q;
        return null;
    }

    public synchronized Section section(int sectionId) {
        for (Chapter c : chapters) for (Section s : c.sections) if (s.sectionId == sectionId) return s;
        return null;
    }

    // ---- seed ----
    /** Throws the data away and seeds it again. */
    public synchronized void reseed() {
        users.clear(); questions.clear(); notices.clear(); surveys.clear(); examTypes.clear();
        chapters.clear(); liveCourses.clear(); reviews.clear(); provinces.clear(); errorReports.clear();
        nextId = 10000;
        User u = addUser(USER_ID, MOBILE, "考生小王", TOKEN, 1, 0);
        addUser(OTHER_USER_ID, OTHER_MOBILE, "考生小李", "token-" + OTHER_MOBILE, 0, 1);
        examTypes.put(EXAM_TYPE_1, "初级会计");
        examTypes.put(EXAM_TYPE_2, "中级会计");

        // questions 1..12: the user's, type 11, newest first; 13..16: the other user's, type 11; 17, 18: type 12
        String[] topics = {"会计分录怎么做", "固定资产折旧方法有哪些", "应收账款如何核算", "增值税进项税额怎么抵扣",
                "存货期末计价用什么方法", "长期股权投资成本法和权益法的区别", "资产负债表怎么编制", "现金流量表的分类",
                "收入确认的五步法", "借贷记账法的规则", "财务报表附注写什么", "坏账准备怎么计提",
                "经济法的诉讼时效是多久", "会计分录中的借方和贷方", "票据法的追索权", "所得税费用怎么算",
                "中级财务管理的资本成本", "中级实务的合并报表"};
        for (int i = 1; i <= 18; i++) {
            Question q = new Question();
            q.answerId = i;
            q.examTypeId = i <= 16 ? EXAM_TYPE_1 : EXAM_TYPE_2;
            q.userId = i <= 12 || i == 17 ? USER_ID : OTHER_USER_ID;
            q.msg = "第" + i + "问：" + topics[i - 1] + "？";
            q.msgTime = BASE - i * 3600000L;
            q.readFlag = 1;
            questions.add(q);
        }
        Question q1 = question(1);
        q1.readFlag = 0;
        for (int i = 1; i <= 12; i++) {
            boolean teacher = i % 2 == 1;
            addReply(q1, teacher ? 1 : 0, teacher ? TEACHER : u.name, teacher ? "老师的第" + i + "条回复：借记资产，贷记负债。" : "学生追问第" + i + "条：那负债怎么记？", q1.msgTime + i * 60000L);
        }
        Question q2 = question(2);
        q2.readFlag = 0;
        addReply(q2, 1, TEACHER, "常用的有年限平均法、工作量法、双倍余额递减法和年数总和法。", q2.msgTime + 600000L);
        addReply(question(3), 1, TEACHER, "应收账款按实际发生额入账，期末计提坏账准备。", question(3).msgTime + 600000L);
        addReply(question(13), 1, TEACHER, "一般诉讼时效为三年。", question(13).msgTime + 600000L);
        addReply(question(13), 2, u.name, "谢谢老师，我也想问这个。", question(13).msgTime + 1200000L);

        addNotice(1, EXAM_TYPE_1, "加入备考群", "添加客服微信领取资料", "upload/news/1.png", "扫码入群，每日一练。", "添加客服微信，备注“初级会计”领取资料", "obdevo_kf01");
        addNotice(2, EXAM_TYPE_1, "2024年考试报名通知", "报名时间3月10日至3月25日", "upload/news/2.png", "报名请登录全国会计资格评价网。", null, null);
        addNotice(3, EXAM_TYPE_1, "准考证打印提醒", "考前一周打印准考证", "upload/news/3.png", "准考证打印入口将于考前一周开放。", "", "").readBy.add(USER_ID);
        addNotice(4, EXAM_TYPE_2, "中级会计教材变化", "新教材变化解读", "upload/news/4.png", "新教材共有十处主要变化。", null, null);

        addSurvey(21, "学习情况调查", BASE + 9 * DAY).done.put(MOBILE, 1);
        addSurvey(22, "课程满意度调查", BASE - 10 * DAY);
        addSurvey(23, "考试意向调查", BASE + 20 * DAY);

        courseName = "初级会计实务精讲";
        Chapter c1 = addChapter("第一章 会计概述");
        addSection(c1, 501, 0, 45, "1.1 会计的概念");
        addSection(c1, 502, 0, 30, "1.2 会计要素");
        addSection(c1, 503, 1, 0, "1.3 本章讲义");
        Chapter c2 = addChapter("第二章 会计核算");
        addSection(c2, 504, 0, 60, "2.1 借贷记账法");
        addSection(c2, 505, 1, 0, "2.2 本章练习");
        u.studyMinutes.put(501, 20);
        u.studyTime.put(501, BASE);
        u.docsRead.add(503);
        u.studyTime.put(503, BASE);

        liveCourses.put(LIVE_COURSE_FREE, new int[]{EXAM_TYPE_1, 0});
        liveCourses.put(LIVE_COURSE_PAID, new int[]{EXAM_TYPE_1, 1});
        Review r = new Review();
        r.grade = 8; r.remark = "讲得很清楚"; r.time = BASE;
        reviews.put(MOBILE + "/" + LIVE_COURSE_PAID, r);

        addProvince("110000", "北京市", "110100", "北京市");
        addProvince("310000", "上海市", "310100", "上海市");
        addProvince("440000", "广东省", "440100", "广州市", "440300", "深圳市");
        addProvince("330000", "浙江省", "330100", "杭州市", "330200", "宁波市");
    }

    private User addUser(int id, String mobile, String name, String token, int sms, int notify) {
        User u = new User();
        u.userid = id; u.mobile = mobile; u.name = name; u.token = token; u.smsReceive = sms; u.notify = notify;
        u.projectId = PROJECT_ID; u.examType = EXAM_TYPE_1;
        users.put(mobile, u);
        return u;
    }

    private Reply addReply(Question q, int type, String name, String msg, long time) {
        Reply r = new Reply();
        r.answerSubId = ++nextId; r.answerId = q.answerId; r.replayType = type; r.username = name; r.msg = msg; r.msgTime = time;
        q.replies.add(r);
        return r;
    }

    private Notice addNotice(int id, int type, String name, String one, String img, String content, String remark, String code) {
        Notice n = new Notice();
        n.newMsgId = id; n.examTypeId = type; n.msgName = name; n.oneWord = one; n.imageUrl = img; n.content = content;
        n.weixinRemark = remark; n.weixinCode = code;
        notices.add(n);
        return n;
    }

    private Survey addSurvey(int id, String name, long start) {
        Survey s = new Survey();
        s.examId = id; s.examName = name; s.startDate = start;
        surveys.add(s);
        return s;
    }

    private Chapter addChapter(String name) {
        Chapter c = new Chapter();
        c.chapterName = name;
        chapters.add(c);
        return c;
    }

    private void addSection(Chapter c, int id, int type, int minutes, String name) {
        Section s = new Section();
        s.sectionId = id; s.sectionType = type; s.timeLength = minutes; s.sectionName = name;
        c.sections.add(s);
    }

    private void addProvince(String code, String name, String... cities) {
        Province p = new Province();
        p.code = code; p.name = name;
        for (int i = 0; i < cities.length; i += 2) p.cities.add(new String[]{cities[i], cities[i + 1]});
        provinces.add(p);
    }

    // ---- HTTP ----
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> p = params(ex);
            String host = ex.getRequestHeaders().getFirst("Host");
            String lower = name.toLowerCase(Locale.ROOT);
            if (lower.matches(".*\\.(png|jpg|jpeg|gif|webp|bmp)")) {
                send(ex, "image/png", png);
            } else if (name.equals("researchExamAction!produceExam.action")) {
                send(ex, "text/html; charset=utf-8", surveyPage(p, false).getBytes(StandardCharsets.UTF_8));
            } else if (name.equals("researchExamAction!submitExam.action")) {
                send(ex, "text/html; charset=utf-8", surveyPage(p, true).getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/notice/") && lower.endsWith(".html")) {
                send(ex, "text/html; charset=utf-8", noticePage(name).getBytes(StandardCharsets.UTF_8));
            } else {
                String json;
                try {
                    json = call(name, new Req(p), host == null ? "127.0.0.1" : host);
                } catch (Fail f) {
                    json = envelope(f.code, f.getMessage(), null);
                }
                send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, "application/json; charset=utf-8", envelope(500, "服务器错误：" + e, null).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(data); }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), m);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (b.size() > 0 && (ct == null || ct.contains("x-www-form-urlencoded")))
                parseForm(new String(b.toByteArray(), StandardCharsets.UTF_8), m);
        }
        return m;
    }

    private static void parseForm(String s, Map<String, String> m) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            try {
                m.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
    }

    /** Request parameters with checks: missing or malformed ones fail with BAD_PARAM. */
    class Req {
        final Map<String, String> p;
        Req(Map<String, String> p) { this.p = p; }
        String str(String k) {
            String v = p.get(k);
            if (v == null) throw new Fail(BAD_PARAM, "缺少参数 " + k);
            return v;
        }
        int num(String k) {
            try { return Integer.parseInt(str(k).trim()); } catch (NumberFormatException e) { throw new Fail(BAD_PARAM, "参数错误 " + k); }
        }
        User user() {
            User u = users.get(str("mobile"));
            if (u == null) throw new Fail(NO_USER, "用户不存在");
            return u;
        }
        int page() { int n = num("pageNo"); if (n < 1) throw new Fail(BAD_PARAM, "参数错误 pageNo"); return n; }
        int size() { int n = num("pageSize"); if (n < 1) throw new Fail(BAD_PARAM, "参数错误 pageSize"); return n; }
        Question question(String k) {
            Question q = ApiServer.this.question(num(k));
            if (q == null) throw new Fail(BAD_PARAM, "问题不存在");
            return q;
        }
        int examType() {
            int t = num("examType");
            if (!examTypes.containsKey(t)) throw new Fail(BAD_PARAM, "考试类型不存在");
            return t;
        }
        String text(String k) {
            String v = str(k).trim();
            if (v.isEmpty()) throw new Fail(BAD_PARAM, "内容不能为空");
            return v;
        }
    }

    // ---- the API ----
    synchronized String call(String name, Req r, String host) {
        switch (name) {
            case "getMyQuestionResult": {
                int type = r.examType(); User u = r.user();
                return ok(questionPage(type, u.userid, null, r.page(), r.size()));
            }
            case "getAllQuestionResult": {
                String search = r.p.getOrDefault("search", "").trim();
                int type = r.examType(); r.user();
                return ok(questionPage(type, 0, search, r.page(), r.size()));
            }
            case "getQuestion": {
                int type = r.examType(); User u = r.user();
                Question q = new Question();
                q.answerId = ++nextId; q.examTypeId = type; q.userId = u.userid; q.msg = r.text("question");
                q.msgTime = System.currentTimeMillis(); q.readFlag = 1;
                questions.add(q);
                return ok(questionJson(q));
            }
            case "getReplayResult": {
                Question q = r.question("answerId");
                int page = r.page(), size = r.size();
                q.readFlag = 1; // read by its asker: only the asker's list shows the flag
                List<Object> list = new ArrayList<>();
                for (Reply x : slice(q.replies, page, size)) list.add(replyJson(q, x));
                return ok(obj("examTypeId", q.examTypeId, "projectType", PROJECT_ID, "myAnswerSubList", list));
            }
            case "getReplayMessage": {
                Question q = r.question("answerId"); User u = r.user();
                boolean asker = u.userid == q.userId;
                Reply x = addReply(q, asker ? 0 : 2, u.name, r.text("message"), System.currentTimeMillis());
                q.readFlag = asker ? 1 : 0;
                return ok(obj("answer", questionJson(q), "answerSub", replyJson(q, x), "examTypeId", q.examTypeId, "projectType", PROJECT_ID));
            }
            case "askAi2": {
                String token = r.str("token");
                User u = null;
                for (User x : users.values()) if (x.token.equals(token)) u = x;
                if (u == null) throw new Fail(NO_USER, "请先登录");
                Question q = r.question("questionId");
                StringBuilder md = new StringBuilder("### 问题\n\n> ").append(q.msg).append("\n\n### AI 解答\n\n");
                int n = 0;
                for (Reply x : q.replies) if (x.replayType == 1) md.append(++n).append(". ").append(x.msg).append("\n");
                if (n == 0) md.append("这道题暂时没有老师的解答，请先复习教材中**").append(q.msg.replaceAll("^第\\d+问：|？$", "")).append("**的相关内容。\n");
                md.append("\n---\n\n共 **").append(q.replies.size()).append("** 条回复。");
                return envelope(SUCCESS, md.toString(), null);
            }
            case "sendErrorQustion": {
                int type = r.num("examType"); User u = r.user();
                errorReports.add(new String[]{"" + type, u.mobile, r.text("msg")});
                return ok(null);
            }
            case "getExamList": {
                User u = r.user();
                List<Object> list = new ArrayList<>();
                for (Survey s : surveys)
                    list.add(obj("examId", s.examId, "examName", s.examName, "startDate", s.startDate, "cnt", s.done.getOrDefault(u.mobile, 0)));
                return ok(obj("examList", list));
            }
            case "getNews": {
                int page = r.page(), size = r.size(), type = r.num("type"), exam = r.examType();
                User u = r.user();
                List<Notice> mine = new ArrayList<>();
                for (Notice n : notices) if (n.examTypeId == exam && n.type == type) mine.add(n);
                List<Object> list = new ArrayList<>();
                for (Notice n : slice(mine, page, size))
                    list.add(obj("newMsgId", n.newMsgId, "msgName", n.msgName, "oneWord", n.oneWord, "imageUrl", n.imageUrl,
                            "msgContentUrl", "http://" + host + "/notice/" + n.newMsgId + ".html", "weixinRemark", n.weixinRemark,
                            "weixinCode", n.weixinCode, "readStatus", n.readBy.contains(u.userid) ? 1 : 0));
                return ok(obj("newList", list));
            }
            case "getUpdataNoticeStatus": {
                int id = r.num("newMsgId"), userId = r.num("userId");
                Notice n = null;
                for (Notice x : notices) if (x.newMsgId == id) n = x;
                if (n == null) throw new Fail(BAD_PARAM, "通知不存在");
                boolean known = false;
                for (User x : users.values()) known |= x.userid == userId;
                if (!known) throw new Fail(NO_USER, "用户不存在");
                n.readBy.add(userId);
                return ok(null);
            }
            case "getCityList": {
                String code = r.p.getOrDefault("code", "");
                List<Object> list = new ArrayList<>();
                for (Province p : provinces) {
                    if (!code.isEmpty() && !code.equals(p.code)) continue;
                    List<Object> cities = new ArrayList<>();
                    for (String[] c : p.cities) cities.add(obj("cityCode", c[0], "cityName", c[1]));
                    list.add(obj("provinceCode", p.code, "provinceName", p.name, "cityList", cities));
                }
                return ok(obj("provList", list));
            }
            case "getIsNotice": {
                User u = r.user();
                int sms = flag(r, "smsFlag"), notify = flag(r, "notifyFlag");
                u.smsReceive = sms; u.notify = notify;
                return ok(obj("smsReceive", sms, "notify", notify));
            }
            case "updateProject": {
                User u = r.user();
                if (r.num("projectId") != PROJECT_ID) throw new Fail(BAD_PARAM, "项目不存在");
                u.projectId = PROJECT_ID; u.examType = r.examType();
                return ok(obj("projectId", u.projectId, "examType", u.examType));
            }
            case "getCourseForum": {
                User u = r.user(); int id = liveCourse(r);
                Review v = reviews.get(u.mobile + "/" + id);
                return ok(v == null ? null : obj("forum", obj("grade", v.grade, "remark", v.remark)));
            }
            case "addCourseForum": {
                User u = r.user(); int id = liveCourse(r), grade = r.num("grade");
                if (grade < 1 || grade > 10) throw new Fail(BAD_PARAM, "评分错误");
                Review v = new Review();
                v.grade = grade; v.remark = r.p.getOrDefault("content", ""); v.time = System.currentTimeMillis();
                reviews.put(u.mobile + "/" + id, v);
                return ok(obj("forum", obj("grade", v.grade, "remark", v.remark)));
            }
            case "getOnlineDetails": {
                r.user(); course(r);
                List<Object> list = new ArrayList<>();
                for (Chapter c : chapters) {
                    List<Object> ss = new ArrayList<>();
                    for (Section s : c.sections)
                        ss.add(obj("sectionId", s.sectionId, "sectionName", s.sectionName, "sectionType", s.sectionType, "timeLength", s.timeLength));
                    list.add(obj("chapterName", c.chapterName, "sectionList", ss));
                }
                return ok(obj("courseId", COURSE_ID, "courseName", courseName, "chapterList", list));
            }
            case "getCourseRecord": {
                Section s = section(r.num("videoId"));
                if (s == null) throw new Fail(BAD_PARAM, "课程小节不存在");
                User u = r.user(); int type = r.num("type");
                if (type == 0) {
                    r.num("timeLength");
                    int minutes = r.num("playLength");
                    if (minutes < 0) throw new Fail(BAD_PARAM, "参数错误 playLength");
                    u.studyMinutes.merge(s.sectionId, minutes, Integer::sum);
                } else {
                    u.docsRead.add(s.sectionId);
                }
                u.studyTime.put(s.sectionId, System.currentTimeMillis());
                return ok(null);
            }
            case "getCourseRecordResult": {
                User u = r.user(); course(r);
                return ok(studyRecord(u));
            }
            default:
                throw new Fail(NOT_FOUND, "接口不存在：" + name);
        }
    }

    private static int flag(Req r, String k) {
        int v = r.num(k);
        if (v != 0 && v != 1) throw new Fail(BAD_PARAM, "参数错误 " + k);
        return v;
    }

    private int liveCourse(Req r) {
        int id = r.num("liveCourseId");
        if (!liveCourses.containsKey(id)) throw new Fail(BAD_PARAM, "课程不存在");
        return id;
    }

    private void course(Req r) {
        if (r.num("courseId") != COURSE_ID) throw new Fail(BAD_PARAM, "课程不存在");
    }

    /** Questions of a type, of one user (userId > 0) or all, whose text contains search; newest first. */
    private Map<String, Object> questionPage(int type, int userId, String search, int page, int size) {
        List<Question> found = new ArrayList<>();
        for (Question q : questions)
            if (q.examTypeId == type && (userId == 0 || q.userId == userId) && (search == null || q.msg.contains(search))) found.add(q);
        found.sort((a, b) -> Long.compare(b.msgTime, a.msgTime));
        List<Object> list = new ArrayList<>();
        for (Question q : slice(found, page, size)) list.add(questionJson(q));
        return obj("examTypeId", type, "projectType", PROJECT_ID, "myAnswerList", list);
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private User byId(int id) {
        for (User u : users.values()) if (u.userid == id) return u;
        return null;
    }

    private Map<String, Object> questionJson(Question q) {
        User u = byId(q.userId);
        return obj("answerId", q.answerId, "examTypeId", q.examTypeId, "userId", q.userId, "mobile", u == null ? "" : u.mobile,
                "username", u == null ? "" : u.name, "msg", q.msg, "msgTime", q.msgTime, "msgTime1", time(q.msgTime),
                "readFlag", q.readFlag, "replayFlag", q.replies.isEmpty() ? 0 : 1, "agree", 0, "seq", 0, "shareFlag", 0, "agentId", 0);
    }

    private Map<String, Object> replyJson(Question q, Reply x) {
        User asker = byId(q.userId);
        return obj("answerId", x.answerId, "answerSubId", x.answerSubId, "msg", x.msg, "msgTime", x.msgTime, "msgTime1", time(x.msgTime),
                "replayType", x.replayType, "replayUserName", x.username, "username", asker == null ? "" : asker.name);
    }

    /**
     * The studyCourseResult of the course for a user. Per section: msgLength the video's minutes,
     * msgLength2 the minutes studied (at most msgLength), msgLength3 the percent (documents read: 100).
     * Summary: type 0 studyCnt/totalCnt in minutes, type 1 documents read / documents, precent.
     */
    private Map<String, Object> studyRecord(User u) {
        List<Object> perSection = new ArrayList<>();
        int videoDone = 0, videoTotal = 0, docsDone = 0, docsTotal = 0, recordId = 0;
        for (Chapter c : chapters) for (Section s : c.sections) {
            recordId++;
            if (s.sectionType == 0) {
                videoTotal += s.timeLength;
                Integer m = u.studyMinutes.get(s.sectionId);
                if (m == null) continue;
                int done = Math.min(m, s.timeLength);
                videoDone += done;
                perSection.add(record(u, s, recordId, s.timeLength, done, s.timeLength == 0 ? 100 : round1(100.0 * done / s.timeLength)));
            } else {
                docsTotal++;
                if (!u.docsRead.contains(s.sectionId)) continue;
                docsDone++;
                perSection.add(record(u, s, recordId, 0, 0, 100));
            }
        }
        List<Object> summary = new ArrayList<>();
        summary.add(obj("sectionType", 0, "studyCnt", videoDone, "totalCnt", videoTotal, "precent", videoTotal == 0 ? 0.0 : round1(100.0 * videoDone / videoTotal)));
        summary.add(obj("sectionType", 1, "studyCnt", docsDone, "totalCnt", docsTotal, "precent", docsTotal == 0 ? 0.0 : round1(100.0 * docsDone / docsTotal)));
        return obj("examTypeId", u.examType, "projectType", u.projectId, "courseStudyList", perSection, "studyList", summary);
    }

    private Map<String, Object> record(User u, Section s, int id, int length, int done, double percent) {
        long t = u.studyTime.getOrDefault(s.sectionId, BASE);
        return obj("courseId", COURSE_ID, "courseName", courseName, "courseStudyRecordId", id, "sectionId", s.sectionId, "userId", u.userid,
                "msg", s.sectionName, "msgLength", length, "msgLength2", done, "msgLength3", percent, "msgTime", t, "msgTime1", time(t));
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    // ---- pages ----
    private synchronized String surveyPage(Map<String, String> p, boolean submit) {
        Survey s = null;
        for (Survey x : surveys) if (String.valueOf(x.examId).equals(p.get("examId"))) s = x;
        String mobile = p.getOrDefault("mobile", "");
        if (s == null || !users.containsKey(mobile)) return html("问卷不存在", "<p>问卷或用户不存在。</p>");
        if (submit) {
            s.done.merge(mobile, 1, Integer::sum);
            return html(s.examName, "<p>提交成功，感谢参与！</p>");
        }
        return html(s.examName, "<form method='post' action='researchExamAction!submitExam.action'>"
                + "<input type='hidden' name='examId' value='" + s.examId + "'><input type='hidden' name='mobile' value='" + esc(mobile) + "'>"
                + "<p>1. 您每天学习多长时间？</p><label><input type='radio' name='a1' value='1'>1小时以内</label>"
                + "<label><input type='radio' name='a1' value='2'>1小时以上</label><p><button type='submit'>提交</button></p>"
                + "<p>已提交 " + s.done.getOrDefault(mobile, 0) + " 次</p></form>");
    }

    private synchronized String noticePage(String file) {
        for (Notice n : notices)
            if (file.equals(n.newMsgId + ".html")) return html(n.msgName, "<p>" + esc(n.oneWord) + "</p><p>" + esc(n.content) + "</p>");
        return html("通知不存在", "<p>通知不存在。</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    private static byte[] makePng() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0x2E86DE);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    // ---- JSON ----
    static String time(long t) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(t));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String ok(Object body) {
        return envelope(SUCCESS, "成功", body);
    }

    static String envelope(int code, String msg, Object body) {
        return json(obj("code", code, "msg", msg, "body", body));
    }

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    private static void write(StringBuilder b, Object o) {
        if (o == null) {
            b.append("null");
        } else if (o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object x : (Collection<?>) o) {
                b.append(sep);
                write(b, x);
                sep = ",";
            }
            b.append(']');
        } else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c == '\n') b.append("\\n");
                else if (c == '\r') b.append("\\r");
                else if (c == '\t') b.append("\\t");
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        System.out.println("ApiServer (backend stand-in) on http://127.0.0.1:" + port + "/  user " + MOBILE + " token " + TOKEN);
    }
}
