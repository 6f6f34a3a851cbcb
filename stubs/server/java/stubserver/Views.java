// Stand-in for the app's REST backend (network/ApiInterface.kt): answers in the shapes of the
// app's model/bean classes (field names as the Kotlin properties), as a given viewer sees them.
package stubserver;

import stubserver.Store.*;

import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

final class Views {
    /** Base of the route groups: the server's store and views. */
    static class Api {
        final Store s;
        final Views v;

        Api(StubServer srv) {
            s = srv.store();
            v = srv.views;
        }
    }

    private final Store s;

    Views(Store s) { this.s = s; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The views of the items that pass, newest first or in stored (oldest first) order. */
    static <T> List<Object> pick(List<T> items, boolean newestFirst, Predicate<T> keep, Function<T, Object> view) {
        List<Object> out = new ArrayList<>();
        for (T t : items) if (keep.test(t)) out.add(newestFirst ? 0 : out.size(), view.apply(t));
        return out;
    }

    static String nz(String v) { return v == null ? "" : v; }

    private int is(boolean b) { return b ? 1 : 0; }

    /**
     * {status, is_reciever} of the connection between u and the viewer: 1 connected, 2 rejected,
     * 3 none, 4 pending (is_reciever 1 when the viewer received it, 0 when sent, else 2).
     */
    int[] relation(User u, User viewer) {
        Link r = s.requestBetween(u.id, viewer.id);
        if (r == null) return new int[]{3, 2};
        return new int[]{r.type, r.type != 4 ? 2 : is(r.target_id.equals(viewer.id))};
    }

    /** UserBean; the e-mail and access token go only to the user themself. */
    Map<String, Object> user(User u, User viewer) {
        boolean self = u.id.equals(viewer.id);
        int[] rel = relation(u, viewer);
        Map<String, Object> m = m("_id", u.id, "user_id", u.id, "email", self ? u.email : "", "in_profile_link", u.in_profile_link,
                "tw_profile_link", u.tw_profile_link, "fb_profile_link", u.fb_profile_link);
        m.putAll(u.settings);
        m.putAll(m("first_name", u.first_name, "last_name", u.last_name, "access_token", self ? nz(u.token) : "",
                "is_email_verify", u.is_email_verify, "is_profile_create", u.is_profile_create,
                "profile_image", nz(s.url(u.profile_image)), "cover_image", nz(s.url(u.cover_image)),
                "deviceToken", self ? u.device_token : "", "latitude", u.latitude, "longitude", u.longitude, "dob", u.dob,
                "connection_status", rel[0], "is_follower", is(s.follows(viewer.id, u.id)), "is_reciever", rel[1],
                "is_following", is(s.follows(u.id, viewer.id)), "gender", u.gender, "tag_lines", u.tag_lines,
                "interests", new ArrayList<>(u.interests)));
        return m;
    }

    /** ProfileBean: the UserBean with the owner's privacy levels applied to home town, age and activity. */
    Map<String, Object> profile(User u, User viewer) {
        Map<String, Object> m = user(u, viewer);
        boolean town = s.allowed(u, "can_see_hometown", viewer);
        Link r = s.requestBetween(u.id, viewer.id);
        m.putAll(m("show_activity", is(s.allowed(u, "can_see_activitylog", viewer)), "latitude", town ? u.latitude : "0",
                "longitude", town ? u.longitude : "0", "dob", s.allowed(u, "can_see_age_birthday", viewer) ? u.dob : "",
                "profile_image", nz(s.url(u.profile_image)), "cover_image", nz(s.url(u.cover_image)),
                "request_status", m.get("connection_status"), "request_id", r == null ? "" : r.id,
                "is_follow", m.get("is_follower"), "is_blocked", is(Store.link(s.blocks, viewer.id, u.id) != null)));
        return m;
    }

    /** SearchUserBean. */
    Map<String, Object> searchUser(User u, User viewer) {
        int[] rel = relation(u, viewer);
        return m("_id", u.id, "first_name", u.first_name, "last_name", u.last_name, "profile_image", nz(s.url(u.profile_image)),
                "dob", u.dob, "gender", u.gender, "request_status", rel[0], "is_reciever", rel[1]);
    }

    /** CommentorUserBean. */
    Map<String, Object> person(String id) {
        User u = s.user(id);
        return u == null ? m("_id", id) : m("_id", id, "first_name", u.first_name, "last_name", u.last_name,
                "profile_image", nz(s.url(u.profile_image)));
    }

    /** PostBean. A share has the sharer as user, the original's writer as owner and its text as parent_post_text. */
    Map<String, Object> post(Post p, User viewer) {
        Post o = s.original(p);
        User writer = s.user(p.user_id), owner = s.user(o.user_id), liker = null;
        Link mine = null;
        int likes = 0;
        for (Link l : s.likes)
            if (l.target_id.equals(p.id)) {
                likes++;
                liker = s.user(l.user_id);
                if (l.user_id.equals(viewer.id)) mine = l;
            }
        Map<String, Object> m = m("_id", p.id, "created_at", p.created_at, "updated_at", p.created_at,
                "is_anonymous", o.is_anonymous, "intrested_category", o.intrested_category, "headline", o.headline,
                "post_text", p.post_text, "post_background_color", o.post_background_color,
                "post_text_color", o.post_text_color, "post_image", s.url(o.post_image), "post_type", o.post_type,
                "user_id", p.user_id, "commentCount", s.comments.stream().filter(c -> c.post_id.equals(p.id)).count(),
                "shareCount", s.posts.stream().filter(x -> o.id.equals(x.shared_from)).count(), "likeCount", likes,
                "likeByme", is(mine != null), "like_type", mine == null ? 0 : mine.type);
        if (writer != null) m.putAll(m("first_name", writer.first_name, "last_name", writer.last_name,
                "profile_image", s.url(writer.profile_image)));
        if (liker != null) m.putAll(m("like_first_name", liker.first_name, "like_last_name", liker.last_name));
        if (owner != null) m.putAll(m("owner_profile_image", s.url(owner.profile_image), "owner_first_name",
                owner.first_name, "owner_last_name", owner.last_name));
        m.putAll(m("owner_id", o.user_id, "parent_post_text", o != p ? o.post_text : null, "is_shared", is(o != p)));
        return m;
    }

    List<Object> posts(List<Post> list, User viewer) { return pick(list, false, p -> true, p -> post(p, viewer)); }

    /** PostLikeBean. */
    Map<String, Object> like(Link l) {
        return m("_id", l.id, "created_at", l.created_at, "post_id", l.target_id, "user", person(l.user_id), "like_type", l.type);
    }

    /** CommentLikeBean (key "comment_id") or SubCommentLikeBean (key "sub_comment_id"). */
    static Map<String, Object> mark(Link l, String key) {
        return m("_id", l.id, "created_at", l.created_at, key, l.target_id, "user_id", l.user_id);
    }

    /** SubCommentBean. */
    Map<String, Object> reply(Comment c) {
        return m("_id", c.id, "created_at", c.created_at, "sub_comment_text", c.text, "sub_comment_user_detail", person(c.user_id),
                "sub_comment_like", pick(s.subCommentLikes, false, l -> l.target_id.equals(c.id), l -> mark(l, "sub_comment_id")));
    }

    /** CommentBean with its replies and likes. */
    Map<String, Object> comment(Comment c) {
        return m("_id", c.id, "created_at", c.created_at, "post_id", c.post_id, "user_id", c.user_id, "comment_text", c.text,
                "user", person(c.user_id), "sub_comment_list", pick(s.subComments, false, r -> r.post_id.equals(c.id), this::reply),
                "commentLike", pick(s.commentLikes, false, l -> l.target_id.equals(c.id), l -> mark(l, "comment_id")));
    }

    /** NotificationBean; user_id and send_by are the user who acted. */
    Map<String, Object> notification(Notification n) {
        User from = s.user(n.from_id);
        return m("_id", n.id, "user_id", n.from_id, "send_by", n.from_id, "send_to", n.to_id, "notification_text", n.text,
                "notification_type", String.valueOf(n.type), "image", from == null ? null : s.url(from.profile_image),
                "is_raed", n.is_read, "created_at", n.created_at, "post_id", n.post_id);
    }

    /** RequestBean; a withdrawn request has ok 1 and status 3. */
    static Map<String, Object> request(Link r, boolean withdrawn) {
        return m("_id", r.id, "reciever_id", r.target_id, "user_id", r.user_id,
                "request_status", String.valueOf(withdrawn ? 3 : r.type), "ok", withdrawn ? 1 : 0);
    }

    /** ReportBean. */
    static Map<String, Object> report(Entry r) {
        return m("reported_by", r.user_id, "report_user_id", r.target_id, "report_msg", r.message, "_id", r.id,
                "reported_on", String.valueOf(r.created_at));
    }

    /** FriendBean. */
    Map<String, Object> counts(User u) {
        return m("follower_count", s.follows.stream().filter(l -> l.target_id.equals(u.id)).count(),
                "following_count", s.follows.stream().filter(l -> l.user_id.equals(u.id)).count(),
                "connection_count", s.requests.stream().filter(r -> r.type == 1 && (r.user_id.equals(u.id)
                        || r.target_id.equals(u.id))).count());
    }
}
