// Stand-in for the school's server (stubs/server): its data model, loaded from /server/school.json
// and kept in memory while the server runs. Tests read the state through these public fields.
package schoolserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class School {
    public List<Student> students = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<RankDef> ranklists = new ArrayList<>();
    public List<Holiday> holidays = new ArrayList<>();
    public List<ListenTask> listen_tasks = new ArrayList<>();
    public List<SpeakTask> speak_tasks = new ArrayList<>();
    public List<ShareTask> share_tasks = new ArrayList<>();
    public Version version = new Version();
    public int nextId = 1;

    public static class Student {
        public String account, password, name, pkgrade, pkgrade_icon, meeting_id;
        public int gold, voucher, qcard, qcard_total, level, overdue_qcard;
        public List<String> tasks = new ArrayList<>();
        public List<Notice> personal_notices = new ArrayList<>();
        public List<Map<String, String>> answers = new ArrayList<>();
        public List<Record> records = new ArrayList<>();
        // 运行时状态
        public Set<String> labels = new HashSet<>();
        public Set<String> readNotices = new HashSet<>();
        public Set<String> closedNotices = new HashSet<>();
        public Map<String, String> shared = new HashMap<>();
        public Map<String, Integer> robots = new HashMap<>();

        /** Q cards earned: the level rises every 10 Q cards earned in total. */
        public void award(int n) {
            qcard += n;
            qcard_total += n;
            level = Math.max(level, 1 + qcard_total / 10);
        }

        public Record record(String id) {
            for (Record r : records) if (r.id.equals(id)) return r;
            return null;
        }
    }

    public static class Notice {
        public String label, type, content, image;
        public List<Map<String, String>> list;
    }

    public static class RankDef {
        public String title, type;
    }

    public static class Holiday {
        public String date, name;
    }

    public static class ListenTask {
        public String label, type, name, courseware, booklabel;
        public List<List<Paragraph>> pages = new ArrayList<>();
    }

    public static class Paragraph {
        public String content, image, audio;
    }

    public static class SpeakTask {
        public String label, name, courseware, instruction, video_url, en_type, content_flag, pass_score, pass_times;
        public int difficulty, robot_choice;
        public List<SpeakPage> pages = new ArrayList<>();

        public SpeakPage page(String detailLabel) {
            for (SpeakPage p : pages) if (p.label.equals(detailLabel)) return p;
            return null;
        }
    }

    public static class SpeakPage {
        public String label, text, image, audio;
    }

    public static class ShareTask {
        public String label, title, curri_title, date, share_title, share_des;
        public int reward;
    }

    public static class Version {
        public String compile, lowest_compile, app_code, update_text;
    }

    /** A task the student did: listening (review/prepare) or speaking (pronunciation) with its takes. */
    public static class Record {
        public String id, task, type, name, courseware;
        public long time;
        public int qcard, record_times, duration, score;
        public boolean finished;
        public List<Take> takes = new ArrayList<>();
    }

    public static class Take {
        public String detail_label, result, robot_label;
        public int score;
        public transient byte[] audio;
    }

    public Student byLabel(String label) {
        for (Student s : students) if (label != null && s.labels.contains(label)) return s;
        return null;
    }

    public Student byAccount(String account) {
        for (Student s : students) if (s.account.equals(account)) return s;
        return null;
    }

    public ListenTask listenTask(String label) {
        for (ListenTask t : listen_tasks) if (t.label.equals(label)) return t;
        return null;
    }

    public SpeakTask speakTask(String label) {
        for (SpeakTask t : speak_tasks) if (t.label.equals(label)) return t;
        return null;
    }

    public SpeakTask taskOfPage(String detailLabel) {
        for (SpeakTask t : speak_tasks) if (t.page(detailLabel) != null) return t;
        return null;
    }

    public ShareTask shareTask(String label) {
        for (ShareTask t : share_tasks) if (t.label.equals(label)) return t;
        return null;
    }
}
