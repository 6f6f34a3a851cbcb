// Stand-in for the app's REST backend (network/ApiInterface.kt): the server's in-memory state.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Everything the server knows. Tests may read the lists while the server runs; the server changes
 * them under synchronized(store). Image fields hold uploaded file names; answers give them as paths
 * ("/name"), which the app appends to its media address (the server's /public).
 */
public class Store {
    /** Every stored thing: an id and the time it was made (ms, strictly increasing). */
    public static class Item {
        public final String id = newId();
        public final long created_at = now();
    }

    public static class User extends Item {
        public String email, password, token, first_name = "", last_name = "", gender = "Male", dob = "",
                latitude = "0", longitude = "0", tag_lines = "", fb_profile_link = "", tw_profile_link = "",
                in_profile_link = "", profile_image, cover_image, device_token = "", fb_social_id, gl_social_id, otp;
        public int is_email_verify, is_profile_create;
        public final List<String> interests = new CopyOnWriteArrayList<>();
        /** Notification switches (1 on, 0 off) and privacy levels (1 anyone, 2 connects, 3 my followers, 4 only me). */
        public final Map<String, Integer> settings = new ConcurrentHashMap<>();

        public String fullName() { return first_name + " " + last_name; }
    }

    public static class Post extends Item {
        /** shared_from: on a share, the original post's id (post_text is then the sharer's text). */
        public String user_id, intrested_category = "", headline, post_text = "", post_text_color,
                post_background_color, post_image, shared_from;
        public boolean is_anonymous;
        public int post_type = 1;
    }

    /**
     * A user's link to a target: follows (target followed), blocks, hidden posts, post likes (type =
     * like_type), comment and reply likes, and connection requests (user sender, target receiver,
     * type = status: 4 pending, 1 accepted, so connected, 2 rejected).
     */
    public static class Link extends Item {
        public final String user_id, target_id;
        public int type;

        Link(String user, String target, int type) { user_id = user; target_id = target; this.type = type; }
    }

    /** A comment; for a reply (in subComments) post_id holds the comment's id. */
    public static class Comment extends Item {
        public final String post_id, user_id, text;

        Comment(String post, String user, String text) { post_id = post; user_id = user; this.text = text; }
    }

    /** Types: 1 connection request, 2 follow, 3 request accepted, 4 comment, 5 like, 6 share, 7 message, 8 reply. */
    public static class Notification extends Item {
        public String to_id, from_id, text, post_id;
        public int type, is_read;
    }

    /**
     * Reports (target_id the reported user, post_id the post), help messages, ratings (number),
     * message notifications (key the conversation "_id", target_id the receiver, number data_type)
     * and uploads (file, thumbnail).
     */
    public static class Entry extends Item {
        public String user_id, target_id, post_id, key, name, email, message, file, thumbnail;
        public int number, is_first;
    }

    public final List<User> users = new CopyOnWriteArrayList<>();
    public final List<Post> posts = new CopyOnWriteArrayList<>();
    public final List<Comment> comments = new CopyOnWriteArrayList<>(), subComments = new CopyOnWriteArrayList<>();
    public final List<Link> likes = new CopyOnWriteArrayList<>(), commentLikes = new CopyOnWriteArrayList<>(),
            subCommentLikes = new CopyOnWriteArrayList<>(), follows = new CopyOnWriteArrayList<>(),
            requests = new CopyOnWriteArrayList<>(), blocks = new CopyOnWriteArrayList<>(),
            hidden = new CopyOnWriteArrayList<>();
    public final List<Notification> notifications = new CopyOnWriteArrayList<>();
    public final List<Entry> userReports = new CopyOnWriteArrayList<>(), postReports = new CopyOnWriteArrayList<>(),
            helpMessages = new CopyOnWriteArrayList<>(), ratings = new CopyOnWriteArrayList<>(),
            messageNotifications = new CopyOnWriteArrayList<>(), attachments = new CopyOnWriteArrayList<>();
    /** From the data files: interests (_id, code, meaning) and texts by _id (1 terms, 2 about us, 3 privacy). */
    public final List<Map<String, String>> interests = new ArrayList<>();
    public final Map<String, Map<String, String>> appData = new HashMap<>();

    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private static long lastTime, idCount;

    Store(Path data) throws IOException {
        for (JsonElement e : read(data.resolve("interests.json"))) interests.add(plain(e));
        for (JsonElement e : read(data.resolve("app_data.json"))) appData.put(plain(e).get("_id"), plain(e));
    }

    private static Iterable<JsonElement> read(Path file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonArray();
    }

    private static Map<String, String> plain(JsonElement e) {
        Map<String, String> m = new LinkedHashMap<>();
        e.getAsJsonObject().entrySet().forEach(f -> m.put(f.getKey(), f.getValue().getAsString()));
        return m;
    }

    /** Milliseconds, strictly increasing, so things made in the same millisecond keep their order. */
    static synchronized long now() { return lastTime = Math.max(System.currentTimeMillis(), lastTime + 1); }

    static synchronized String newId() { return String.format("%08x%016x", System.currentTimeMillis() / 1000, ++idCount); }

    String newToken() { return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); }

    String url(String file) { return file == null ? null : "/" + file; }

    /** The last OTP made for that e-mail (sign-up, unverified sign-in, forgotten password), or null. */
    public String lastOtp(String email) { return email == null ? null : otps.get(email.trim().toLowerCase()); }

    void newOtp(User u) {
        u.otp = String.format("%04d", random.nextInt(10000));
        otps.put(u.email, u.otp);
        System.out.println("[stubserver] OTP for " + u.email + ": " + u.otp);
    }

    /**
     * For tests: a user ready to use the app (e-mail verified, profile made, born 01-01-1990, the
     * data file's first three interests). u.id and u.token are its id and access token.
     */
    public synchronized User createUser(String email, String password, String first, String last) {
        User u = newUser(email, password, first, last);
        u.is_email_verify = u.is_profile_create = 1;
        u.dob = "01-01-1990";
        for (int i = 0; i < 3 && i < interests.size(); i++) u.interests.add(interests.get(i).get("meaning"));
        return u;
    }

    synchronized User newUser(String email, String password, String first, String last) {
        User u = new User();
        u.email = email.trim().toLowerCase();
        u.password = password;
        u.first_name = first == null ? "" : first;
        u.last_name = last == null ? "" : last;
        u.token = newToken();
        for (String k : ("notification_status share_sound comment_sound new_follower_sound new_message_req_sound "
                + "new_conn_req_sound can_like_post can_camment_post can__see_connects can_search_me can_see_hometown "
                + "can_see_age_birthday can_see_activitylog").split(" ")) u.settings.put(k, 1);
        users.add(u);
        return u;
    }

    /** For tests: a public text post (post_type 1). */
    public Post createPost(String userId, String category, String headline, String text) {
        return createPost(userId, 1, category, headline, text, false);
    }

    public synchronized Post createPost(String userId, int type, String category, String headline, String text, boolean anonymous) {
        Post p = new Post();
        p.user_id = userId;
        p.post_type = type;
        p.intrested_category = category == null ? "" : category;
        p.headline = headline;
        p.post_text = text == null ? "" : text;
        p.is_anonymous = anonymous;
        posts.add(p);
        return p;
    }

    /** For tests: a comment on a post, or with reply a reply to the comment targetId. */
    public synchronized Comment createComment(String targetId, String userId, String text, boolean reply) {
        return add(reply ? subComments : comments, new Comment(targetId, userId, text));
    }

    /** For tests: the user's like (like_type 0-6) of a post. */
    public synchronized Link createLike(String userId, String postId, int type) { return addLink(likes, userId, postId, type); }

    static <T> T first(List<T> list, Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }

    public User user(String id) { return first(users, u -> u.id.equals(id)); }

    public User byEmail(String email) { return email == null ? null : first(users, u -> u.email.equalsIgnoreCase(email.trim())); }

    public User byToken(String token) { return token == null ? null : first(users, u -> token.equals(u.token)); }

    public Post post(String id) { return first(posts, p -> p.id.equals(id)); }

    /** The post itself, or for a share the post it shares. */
    public Post original(Post p) {
        Post o = p.shared_from == null ? null : post(p.shared_from);
        return o == null ? p : o;
    }

    static Link link(List<Link> list, String userId, String targetId) {
        return first(list, l -> l.user_id.equals(userId) && l.target_id.equals(targetId));
    }

    static <T> T add(List<? super T> list, T item) {
        list.add(item);
        return item;
    }

    Link addLink(List<Link> list, String userId, String targetId, int type) { return add(list, new Link(userId, targetId, type)); }

    Entry addEntry(List<Entry> list, User u, String message) {
        Entry e = add(list, new Entry());
        e.user_id = u.id;
        e.message = message;
        return e;
    }

    public boolean follows(String a, String b) { return link(follows, a, b) != null; }

    /** Whether either blocked the other. */
    public boolean blocked(String a, String b) { return link(blocks, a, b) != null || link(blocks, b, a) != null; }

    /** The connection request between the two, sent either way, or null. */
    public Link requestBetween(String a, String b) { return link(requests, a, b) != null ? link(requests, a, b) : link(requests, b, a); }

    public boolean connected(String a, String b) {
        Link r = requestBetween(a, b);
        return r != null && r.type == 1;
    }

    /** Whether the viewer passes the owner's privacy level for that setting. */
    boolean allowed(User owner, String setting, User viewer) {
        if (owner.id.equals(viewer.id)) return true;
        switch (owner.settings.getOrDefault(setting, 1)) {
            case 2: return connected(owner.id, viewer.id);
            case 3: return follows(viewer.id, owner.id);
            case 4: return false;
            default: return true;
        }
    }

    /** Whether the viewer sees the post: not hidden or reported by them, no block with its writer or original's. */
    boolean visible(Post p, User viewer) {
        return link(hidden, viewer.id, p.id) == null && !blocked(p.user_id, viewer.id) && !blocked(original(p).user_id, viewer.id)
                && first(postReports, r -> r.user_id.equals(viewer.id) && p.id.equals(r.post_id)) == null;
    }

    void notify(String to, User from, int type, String postId, String text) {
        if (to.equals(from.id)) return;
        Notification n = new Notification();
        n.to_id = to;
        n.from_id = from.id;
        n.type = type;
        n.post_id = postId;
        n.text = from.fullName() + " " + text;
        notifications.add(n);
    }

    void unnotify(String to, String from, int type, String postId) {
        notifications.removeIf(n -> n.to_id.equals(to) && n.from_id.equals(from) && n.type == type
                && Objects.equals(postId, n.post_id));
    }

    void removeComment(Comment c, boolean reply) {
        if (!reply) for (Comment s : subComments) if (s.post_id.equals(c.id)) removeComment(s, true);
        (reply ? subCommentLikes : commentLikes).removeIf(l -> l.target_id.equals(c.id));
        (reply ? subComments : comments).remove(c);
    }

    /** A post with its shares, likes, comments, hides and notifications. */
    void removePost(Post p) {
        for (Post s : posts) if (p.id.equals(s.shared_from)) removePost(s);
        for (Comment c : comments) if (c.post_id.equals(p.id)) removeComment(c, false);
        for (List<Link> list : Arrays.asList(likes, hidden)) list.removeIf(l -> l.target_id.equals(p.id));
        notifications.removeIf(n -> p.id.equals(n.post_id));
        posts.remove(p);
    }

    /** A user with everything they made or that points at them. */
    void removeUser(User u) {
        String id = u.id;
        for (Post p : posts) if (p.user_id.equals(id)) removePost(p);
        for (Comment c : comments) if (c.user_id.equals(id)) removeComment(c, false);
        for (Comment s : subComments) if (s.user_id.equals(id)) removeComment(s, true);
        for (List<Link> list : Arrays.asList(likes, commentLikes, subCommentLikes, hidden, follows, blocks, requests))
            list.removeIf(l -> l.user_id.equals(id) || l.target_id.equals(id));
        notifications.removeIf(n -> n.to_id.equals(id) || n.from_id.equals(id));
        users.remove(u);
    }
}
