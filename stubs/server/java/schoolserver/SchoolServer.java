// Stand-in for the school's server (stubs/server): a small working replacement serving the app's
// API on 127.0.0.1 with the JDK's HTTP server. It works from /server/school.json, keeps its state in
// memory (School) and computes every reply from the request and that state. Images, audio, the
// recogniser's dictionary and language model and the APK are made here, on the server's own address.
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class SchoolServer {
    public static final String API = "/rw/dictionary/api/web/index.php/v3/";
    private static final String SECRET = "mzy-education-phone";
    private static final int GOLD_PER_QCARD = 10;
    private static final List<Integer> DIFFICULTIES = Arrays.asList(10, 15, 20, 25, 30);
    private static final String PHONES = "AE B K D EH F G HH IH JH K L M N OW P K R S T AH V W K Y Z";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final School school;
    private final HttpServer http;

    private SchoolServer(School school, HttpServer http) {
        this.school = school;
        this.http = http;
    }

    /** Loads /server/school.json and serves it on 127.0.0.1 at a free port. */
    public static SchoolServer start() {
        try (Reader in = new InputStreamReader(SchoolServer.class.getResourceAsStream("/server/school.json"), UTF_8)) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            SchoolServer server = new SchoolServer(GSON.fromJson(in, School.class), http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A reply with a failure code and message instead of 2000. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/") || path.startsWith("/share/")) {
                file(ex, path);
                return;
            }
            if (!path.startsWith(API)) {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
                return;
            }
            String timestamp = p.get("timestamp");
            if (timestamp == null || !md5(timestamp + SECRET).equals(p.get("sign"))) {
                send(ex, 401, "text/plain", "invalid sign".getBytes(UTF_8));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new HashMap<>();
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type, p, files);
            } else {
                p.putAll(form(new String(body, UTF_8)));
            }
            String name = path.substring(API.length());
            String page = page(name, p);
            if (page != null) {
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(UTF_8));
                return;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            try {
                Object data = call(name, p, files);
                reply.put("code", 2000);
                reply.put("msg", "成功");
                reply.put("data", data);
            } catch (Fail f) {
                reply.put("code", f.code);
                reply.put("msg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    private Object call(String name, Map<String, String> p, Map<String, byte[]> files) {
        String label = p.get("app_personal_label");
        School.Student st = school.byLabel(label);
        boolean guest = label == null || label.isEmpty();
        switch (name) {
            case "verify/studentlogin":
                return login(p.get("account"), p.get("password"));
            case "student/holidays":
                return holidays();
            case "student/notice":
            case "student/ranklist":
                if (st == null && !guest) throw expired();
                return name.equals("student/notice") ? notices(st) : ranks(st);
        }
        if (st == null) throw expired();
        switch (name) {
            case "student/studentinfo":
                return map("name", st.name, "head_pic", img("head-" + st.account), "gold", "" + st.gold,
                        "voucher", "" + st.voucher, "pkgrade", st.pkgrade, "pkgrade_icon", img(st.pkgrade_icon),
                        "level", "" + st.level, "qcard_icon", img("qcard"), "overdue_qcard_num", "" + st.overdue_qcard);
            case "student/recordnotice":
                st.readNotices.add(find(school.notices, p.get("noticelabel")).label);
                return null;
            case "student/personalnotice":
                List<Object> personal = new ArrayList<>();
                for (School.Notice n : st.personal_notices) {
                    if (!st.closedNotices.contains(n.label)) personal.add(notice(n));
                }
                return personal;
            case "student/recordpersonalnotice":
                st.closedNotices.add(find(st.personal_notices, p.get("noticelabel")).label);
                return null;
            case "student/studenttask":
                Map<String, Object> tasks = new LinkedHashMap<>();
                for (String task : st.tasks) {
                    School.ListenTask lt = school.listenTask(task);
                    String kind = lt != null ? lt.type : "spkeak";
                    tasks.putIfAbsent(kind + "_name", lt != null ? lt.name : school.speakTask(task).name);
                    tasks.putIfAbsent(kind + "_label", task);
                }
                return tasks;
            case "student/studentlesson":
                if (st.meeting_id == null || st.meeting_id.isEmpty()) throw new Fail(1001, "暂无课程");
                return map("meeting_id", st.meeting_id);
            case "student/getappversion":
                School.Version v = school.version;
                return map("app_code", v.app_code, "compile", v.compile, "lowest_compile", v.lowest_compile,
                        "update_text", v.update_text, "download", url() + "/files/app-" + v.app_code + ".apk");
            case "student/stutqcardtogold":
                if (st.qcard <= 0) throw new Fail(1001, "没有可兑换的Q卡");
                int gold = st.qcard * GOLD_PER_QCARD;
                st.gold += gold;
                st.qcard = 0;
                return map("gold", "" + gold);
            case "student/changecard":
                return url() + API + "student/changecardpage?" + signature() + "&app_personal_label=" + label;
            case "student/sharetask":
                List<Object> shares = new ArrayList<>();
                for (School.ShareTask t : school.share_tasks) {
                    shares.add(map("title", t.title, "curri_title", t.curri_title, "date", t.date,
                            "status", st.shared.containsKey(t.label) ? "1" : "2", "reward", t.reward + "金币",
                            "share_title", t.share_title, "share_des", t.share_des,
                            "share_url", url() + "/share/" + t.label, "share_lable", t.label));
                }
                return shares;
            case "student/sharetaskfinish":
                School.ShareTask share = school.shareTask(p.get("share_lable"));
                String media = p.get("share_media");
                if (share == null) throw new Fail(1001, "分享任务不存在");
                if (!"friend".equals(media) && !"cfriend".equals(media)) throw new Fail(1001, "分享渠道有误");
                if (st.shared.containsKey(share.label)) throw new Fail(1001, "已经分享过了");
                st.shared.put(share.label, media);
                st.gold += share.reward;
                return "获得" + share.reward + "金币";
            case "student/getstdtreport":
                return report(st);
            case "listen/reviewtask":
            case "listen/preparetask":
                List<Object> pages = new ArrayList<>();
                School.ListenTask lt = listenTask(st, p.get("tasklabel"), name.contains("review") ? "review" : "prepare");
                for (List<School.Paragraph> page : lt.pages) {
                    List<Object> paragraphs = new ArrayList<>();
                    for (School.Paragraph g : page) {
                        paragraphs.add(map("image", img(g.image), "audio", audio(g.audio), "content", g.content));
                    }
                    pages.add(map("paragraph", paragraphs));
                }
                return map("booklabel", lt.booklabel, "list", pages);
            case "listen/recordreviewtask":
            case "listen/recordpreparetask":
                return recordListen(st, p, name.contains("review") ? "review" : "prepare");
            case "speak/newspeaktask":
                return speakTaskReply(st, p.get("tasklabel"));
            case "speak/getrobot":
                School.SpeakTask task = assignedSpeakTask(st, p.get("homework_label"));
                int d = Integer.parseInt(p.getOrDefault("speak_difficulty", "0"));
                if (!DIFFICULTIES.contains(d)) throw new Fail(1001, "难度有误");
                if (task.robot_choice != 0) throw new Fail(1001, "本作业不能更换机器人");
                st.robots.put(task.label, d);
                return robot(task, d);
            case "speak/getspeakadvise":
                return advise(p.get("detail_label"), p.get("result"));
            case "speak/newspeakupload":
                return upload(st, p, files.get("audio"));
            case "speak/newspeakfinish":
                return finish(st, p.get("record_label"));
            default:
                throw new Fail(1001, "接口不存在");
        }
    }

    private static Fail expired() {
        return new Fail(4001, "账号失效请重新登陆");
    }

    private Object login(String account, String password) {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            throw new Fail(1001, "请输入账号和密码");
        }
        School.Student st = school.byAccount(account);
        if (st == null || !st.password.equals(password)) throw new Fail(1001, "账号或密码错误");
        // 同一学生的标签不变（应用按标签存学生、判断账号是否已登录），失效后才发新标签
        String label = st.labels.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : st.labels.iterator().next();
        st.labels.add(label);
        return map("app_personal_label", label);
    }

    /** The holidays from today on, each at its next date. */
    private Object holidays() {
        LocalDate today = LocalDate.now();
        TreeMap<LocalDate, String> next = new TreeMap<>();
        for (School.Holiday h : school.holidays) {
            LocalDate date = MonthDay.parse("--" + h.date).atYear(today.getYear());
            if (date.isBefore(today)) date = date.plusYears(1);
            next.put(date, date + " " + h.name);
        }
        return new ArrayList<>(next.values());
    }

    /** Notices not yet read by this student (all of them for a guest). */
    private Object notices(School.Student st) {
        List<Object> out = new ArrayList<>();
        for (School.Notice n : school.notices) {
            if (st == null || !st.readNotices.contains(n.label)) out.add(notice(n));
        }
        return out;
    }

    private Object notice(School.Notice n) {
        return map("label", n.label, "type", n.type, "content", n.content,
                "url", n.image == null ? null : img(n.image), "list", n.list);
    }

    private static School.Notice find(List<School.Notice> notices, String label) {
        for (School.Notice n : notices) if (n.label.equals(label)) return n;
        throw new Fail(1001, "公告不存在");
    }

    /** Each ranking: the students with a value above 0, highest first; the asker's row has rank 0 when unranked. */
    private Object ranks(School.Student st) {
        List<Object> out = new ArrayList<>();
        for (School.RankDef def : school.ranklists) {
            List<School.Student> ranked = new ArrayList<>();
            for (School.Student s : school.students) if (value(def.type, s) > 0) ranked.add(s);
            ranked.sort((a, b) -> value(def.type, b) - value(def.type, a));
            List<Object> rows = new ArrayList<>();
            for (int i = 0; i < ranked.size() && i < 10; i++) {
                rows.add(row(i + 1, value(def.type, ranked.get(i)), ranked.get(i).name));
            }
            Object user = st == null ? row(0, 0, "") : row(ranked.indexOf(st) + 1, value(def.type, st), st.name);
            out.add(map("title", def.title, "type", def.type, "user", user, "ranklist", rows));
        }
        return out;
    }

    private static int value(String type, School.Student s) {
        return type.equals("gold") ? s.gold : s.qcard_total;
    }

    private static Object row(int rank, int num, String name) {
        return map("rank", "" + rank, "num", "" + num, "name", name);
    }

    private Object report(School.Student st) {
        List<Object> tasks = new ArrayList<>();
        for (School.Record r : st.records) {
            if (r.finished) {
                tasks.add(0, map("finishedTime", "" + r.time, "taskName", r.name, "currcoursewareName", r.courseware,
                        "num", "" + r.qcard, "taskType", r.type, "taskRecordId", r.id));
            }
        }
        int right = 0;
        for (Map<String, String> a : st.answers) if (!"0".equals(a.get("result"))) right++;
        return map("name", st.name, "userpic", img("head-" + st.account), "level", "" + st.level,
                "qcard_num", "" + st.qcard_total, "qcard_next_num", "" + (10 - st.qcard_total % 10),
                "answer_total", "" + st.answers.size(), "answer_right", "" + right, "total_gold", "" + st.gold,
                "task", tasks, "question_record", st.answers);
    }

    private School.ListenTask listenTask(School.Student st, String label, String type) {
        School.ListenTask t = school.listenTask(label);
        if (t == null || !t.type.equals(type) || !st.tasks.contains(label)) throw new Fail(1001, "任务不存在");
        return t;
    }

    private School.SpeakTask assignedSpeakTask(School.Student st, String label) {
        School.SpeakTask t = school.speakTask(label);
        if (t == null || !st.tasks.contains(label)) throw new Fail(1001, "任务不存在");
        return t;
    }

    private School.Record newRecord(School.Student st, String task, String type, String name, String courseware) {
        School.Record r = new School.Record();
        r.id = "rec-" + school.nextId++;
        r.task = task;
        r.type = type;
        r.name = name;
        r.courseware = courseware;
        r.time = Instant.now().getEpochSecond();
        st.records.add(r);
        return r;
    }

    private static boolean done(School.Student st, String task) {
        for (School.Record r : st.records) if (r.task.equals(task) && r.finished) return true;
        return false;
    }

    /** Records the listening; the first time a task is done it earns min(record_times, 3) Q cards. */
    private Object recordListen(School.Student st, Map<String, String> p, String type) {
        School.ListenTask t = listenTask(st, p.get("tasklabel"), type);
        boolean first = !done(st, t.label);
        School.Record r = newRecord(st, t.label, type, t.name, t.courseware);
        r.record_times = Integer.parseInt(p.getOrDefault("record_times", "0"));
        r.duration = Integer.parseInt(p.getOrDefault("record_duration", "0"));
        r.qcard = first ? Math.min(r.record_times, 3) : 0;
        r.finished = true;
        st.award(r.qcard);
        return map("qcard", "" + r.qcard);
    }

    /** The speaking task with an open record for the takes; "0" (practice, nothing recorded) once it was finished. */
    private Object speakTaskReply(School.Student st, String label) {
        School.SpeakTask t = assignedSpeakTask(st, label);
        School.Record open = null;
        for (School.Record r : st.records) if (r.task.equals(t.label) && !r.finished) open = r;
        boolean practice = done(st, t.label);
        if (open == null && !practice) open = newRecord(st, t.label, "pronunciation", t.name, t.courseware);
        List<Object> pages = new ArrayList<>();
        for (School.SpeakPage g : t.pages) {
            pages.add(map("detail_label", g.label, "image", img(g.image), "audio", audio(g.audio)));
        }
        return map("record_label", practice ? "0" : open.id, "list", pages, "content_flag", t.content_flag,
                "instruction", t.instruction, "video_url", t.video_url, "robot", robot(t, st.robots.getOrDefault(t.label, t.difficulty)),
                "pass_score", t.pass_score, "pass_times", t.pass_times, "homework_name", t.name, "en_type", t.en_type);
    }

    private Object robot(School.SpeakTask t, int difficulty) {
        String robot = url() + "/files/robot/" + t.label + "-" + difficulty;
        return map("robot_label", t.label + "-" + difficulty, "speak_difficulty", difficulty,
                "robot_choice", t.robot_choice, "dict", robot + "/titanic.dic", "lm", robot + "/titanic.lm");
    }

    /** A take scored against the page's text: words heard over words expected, 0-100. */
    static class Score {
        int score;
        StringBuilder html = new StringBuilder();
        List<String> missed = new ArrayList<>();

        Score(String text, String result) {
            Map<String, Integer> heard = new HashMap<>();
            for (String w : words(result)) heard.merge(w, 1, Integer::sum);
            int total = 0, hit = 0;
            for (String token : text.split("\\s+")) {
                String w = token.toLowerCase().replaceAll("[^a-z']", "");
                if (w.isEmpty()) continue;
                total++;
                boolean ok = heard.getOrDefault(w, 0) > 0;
                if (ok) {
                    hit++;
                    heard.merge(w, -1, Integer::sum);
                } else if (!missed.contains(w)) {
                    missed.add(w);
                }
                html.append("<font color=\"").append(ok ? "#2E9E44" : "#E53935").append("\">")
                        .append(esc(token)).append("</font> ");
            }
            score = total == 0 ? 0 : Math.round(100f * hit / total);
        }
    }

    private Object advise(String detail, String result) {
        School.SpeakTask t = school.taskOfPage(detail);
        if (t == null) throw new Fail(1001, "题目不存在");
        Score s = new Score(t.page(detail).text, result);
        String overall = s.score == 100 ? "Excellent! 每个单词都读对了。"
                : s.score >= Integer.parseInt(t.pass_score) ? "读得不错，注意标红的单词：" + String.join(", ", s.missed)
                : "还需努力：有 " + s.missed.size() + " 个单词没有读出来，请先听原音再跟读。";
        List<Object> words = new ArrayList<>();
        for (String w : s.missed) {
            words.add(map("advise", "“" + w + "” 没有读出来，点击听标准读音再跟读。", "audio", audio("word-" + w)));
        }
        return map("score", "" + s.score, "content", s.html.toString().trim(), "paragraph_advise", overall,
                "ai_advise", words);
    }

    private School.Record openRecord(School.Student st, String label) {
        School.Record r = st.record(label == null ? "" : label);
        if (r == null || r.finished || !r.type.equals("pronunciation")) throw new Fail(1001, "录音记录不存在");
        return r;
    }

    /** Stores the take (audio and recognised text) and its score under its page, replacing an earlier one. */
    private Object upload(School.Student st, Map<String, String> p, byte[] audio) {
        School.Record r = openRecord(st, p.get("record_label"));
        School.SpeakPage page = school.speakTask(r.task).page(p.get("detail_label"));
        if (page == null) throw new Fail(1001, "题目不存在");
        if (audio == null || audio.length == 0) throw new Fail(1001, "没有录音文件");
        r.takes.removeIf(k -> k.detail_label.equals(page.label));
        School.Take take = new School.Take();
        take.detail_label = page.label;
        take.result = p.getOrDefault("result", "");
        take.robot_label = p.get("robot_label");
        take.score = new Score(page.text, take.result).score;
        take.audio = audio;
        r.takes.add(take);
        return null;
    }

    /** Closes the record: its score is the takes' average; 90+ earns 3 Q cards, 75+ 2, the pass score 1. */
    private Object finish(School.Student st, String label) {
        School.Record r = openRecord(st, label);
        if (r.takes.isEmpty()) throw new Fail(1001, "还没有上传录音");
        int sum = 0;
        for (School.Take k : r.takes) sum += k.score;
        r.score = sum / r.takes.size();
        r.qcard = r.score >= 90 ? 3 : r.score >= 75 ? 2 : r.score >= Integer.parseInt(school.speakTask(r.task).pass_score) ? 1 : 0;
        r.finished = true;
        r.time = Instant.now().getEpochSecond();
        st.award(r.qcard);
        return map("score", "" + r.score, "qcard", "" + r.qcard);
    }

    /** The HTML pages the app's WebViews open, or null for a JSON call. */
    private String page(String name, Map<String, String> p) {
        if (!name.equals("student/personalcenter") && !name.equals("student/taskrecord")
                && !name.equals("student/changecardpage")) {
            return null;
        }
        School.Student st = school.byLabel(p.get("app_personal_label"));
        if (st == null) return html("提示", "<p>账号已失效，请重新登录。</p>");
        switch (name) {
            case "student/personalcenter":
                return html("个人中心", "<img src=\"" + img("head-" + st.account) + "\" width=\"80\"><p>" + esc(st.name)
                        + "</p><p>等级：" + st.level + "　段位：" + esc(st.pkgrade) + "</p><p>金币：" + st.gold
                        + "　代金券：" + st.voucher + "</p><p>Q卡：" + st.qcard + "　过期Q卡：" + st.overdue_qcard + "</p>");
            case "student/changecardpage":
                return html("换卡", "<p>" + esc(st.name) + " 的Q卡：" + st.qcard + " 张（过期 " + st.overdue_qcard
                        + " 张）</p><p>金币：" + st.gold + "</p><p>兑换比例：1张Q卡 = " + GOLD_PER_QCARD + "金币，现可兑换 "
                        + st.qcard * GOLD_PER_QCARD + " 金币。</p>");
            default:
                School.Record r = st.record(p.getOrDefault("taskrecord", ""));
                if (r == null) return html("任务记录", "<p>记录不存在。</p>");
                StringBuilder b = new StringBuilder("<p>" + esc(r.name) + "（" + esc(r.courseware) + "）</p><p>"
                        + LocalDate.ofEpochDay(r.time / 86400) + "　得分：" + r.score + "　Q卡：" + r.qcard + "</p><ul>");
                for (School.Take k : r.takes) {
                    b.append("<li>").append(esc(k.result)).append(" — ").append(k.score).append("分 <a href=\"")
                            .append(url()).append("/files/take/").append(r.id).append('/').append(k.detail_label)
                            .append(".mp3\">录音</a></li>");
                }
                return html("任务记录", b + "</ul>");
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** Files: images, audio, the robot's dictionary and language model, the APK, stored takes, share pages. */
    private void file(HttpExchange ex, String path) throws IOException {
        String[] part = path.substring(1).split("/");
        String last = part[part.length - 1];
        byte[] data = null;
        String type = "application/octet-stream";
        if (part[0].equals("share") && school.shareTask(last) != null) {
            School.ShareTask t = school.shareTask(last);
            data = html(esc(t.share_title), "<p>" + esc(t.share_des) + "</p><p>" + esc(t.curri_title) + "</p>").getBytes(UTF_8);
            type = "text/html; charset=utf-8";
        } else if (part.length == 3 && part[1].equals("image") && last.endsWith(".png")) {
            data = png(last);
            type = "image/png";
        } else if (part.length == 3 && part[1].equals("audio") && last.endsWith(".wav")) {
            data = wav(last);
            type = "audio/wav";
        } else if (part.length == 4 && part[1].equals("robot")) {
            School.SpeakTask t = school.speakTask(part[2].replaceAll("-\\d+$", ""));
            if (t != null && last.equals("titanic.dic")) data = dictionary(t).getBytes(UTF_8);
            if (t != null && last.equals("titanic.lm")) data = languageModel(t).getBytes(UTF_8);
            type = "text/plain";
        } else if (part.length == 2 && last.equals("app-" + school.version.app_code + ".apk")) {
            // Unlike an update download, the file at this link is one line of text, not an
            // installable package, though it is sent with the APK content type.
            data = ("APK stand-in, version " + school.version.app_code).getBytes(UTF_8);
            type = "application/vnd.android.package-archive";
        } else if (part.length == 4 && part[1].equals("take")) {
            for (School.Student s : school.students) {
                School.Record r = s.record(part[2]);
                if (r != null) for (School.Take k : r.takes) if ((k.detail_label + ".mp3").equals(last)) data = k.audio;
            }
            type = "audio/mpeg";
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
        else send(ex, 200, type, data);
    }

    private static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        for (String w : (text == null ? "" : text).toLowerCase().split("[^a-z']+")) if (!w.isEmpty()) out.add(w);
        return out;
    }

    /** The task's words with a letter-by-letter pronunciation. */
    private static String dictionary(School.SpeakTask t) {
        TreeSet<String> all = new TreeSet<>();
        for (School.SpeakPage g : t.pages) all.addAll(words(g.text));
        String[] phones = PHONES.split(" ");
        StringBuilder b = new StringBuilder();
        for (String w : all) {
            b.append(w);
            for (char c : w.toCharArray()) if (c >= 'a' && c <= 'z') b.append(' ').append(phones[c - 'a']);
            b.append('\n');
        }
        return b.toString();
    }

    /** A unigram ARPA language model from the word counts of the task's texts. */
    private static String languageModel(School.SpeakTask t) {
        Map<String, Integer> count = new TreeMap<>();
        int total = 0;
        for (School.SpeakPage g : t.pages) {
            for (String w : words(g.text)) {
                count.merge(w, 1, Integer::sum);
                total++;
            }
        }
        StringBuilder b = new StringBuilder("\\data\\\nngram 1=" + (count.size() + 2) + "\n\n\\1-grams:\n");
        b.append("-99.0000 <s>\n").append(String.format("%.4f </s>%n", Math.log10(1.0 / (total + 1))));
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            b.append(String.format("%.4f %s%n", Math.log10((double) e.getValue() / (total + 1)), e.getKey()));
        }
        return b.append("\n\\end\\\n").toString();
    }

    /** A solid PNG whose colour comes from its name. */
    private static byte[] png(String name) throws IOException {
        int w = 240, h = 160, c = name.hashCode();
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (64 + (c & 0x7f));
                raw[i + 1] = (byte) (64 + (c >> 8 & 0x7f));
                raw[i + 2] = (byte) (64 + (c >> 16 & 0x7f));
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        d.writeInt(data.length);
        d.write(type.getBytes(ISO_8859_1));
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A one-second 16 kHz mono tone whose pitch comes from its name. */
    private static byte[] wav(String name) {
        int rate = 16000, n = rate;
        double f = 300 + Math.floorMod(name.hashCode(), 500);
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(ISO_8859_1)).putInt(36 + 2 * n).put("WAVEfmt ".getBytes(ISO_8859_1)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes(ISO_8859_1)).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (8000 * Math.sin(2 * Math.PI * f * i / rate)));
        return b.array();
    }

    private String img(String name) {
        return url() + "/files/image/" + name + ".png";
    }

    private String audio(String name) {
        return url() + "/files/audio/" + name + ".wav";
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String signature() {
        String timestamp = String.valueOf(Instant.now().getEpochSecond());
        return "timestamp=" + timestamp + "&sign=" + md5(timestamp + SECRET);
    }

    private static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF_8))) b.append(String.format("%02x", x & 0xff));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return m;
    }

    /** Splits a multipart/form-data body: plain parts go to fields, parts with a filename to files. */
    private static void multipart(byte[] body, String type, Map<String, String> fields, Map<String, byte[]> files) {
        byte[] delim = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(ISO_8859_1);
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= all.length && all[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(ISO_8859_1), start);
            int next = indexOf(all, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(all, start, headEnd - start, UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            byte[] content = Arrays.copyOfRange(all, headEnd + 4, next);
            if (name.find()) {
                if (head.contains("filename=")) files.put(name.group(1), content);
                else fields.put(name.group(1), new String(content, UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) ex.getResponseBody().write(data);
        ex.close();
    }
}
