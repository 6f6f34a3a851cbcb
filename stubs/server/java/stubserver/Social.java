// Stand-in for the app's REST backend (network/ApiInterface.kt): others' profiles, follow,
// connection requests, block, report, notifications and message notifications.
package stubserver;

import stubserver.Store.*;

import java.util.*;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Views.m;
import static stubserver.Views.pick;

final class Social extends Views.Api {
    private Social(StubServer srv) { super(srv); }

    static void register(StubServer srv) {
        Social a = new Social(srv);
        Store s = a.s;
        srv.route("POST /user/show_user_profile", (r, me) -> {
            User u = s.user(r.need("_id", "_id is required"));
            if (u == null || Store.link(s.blocks, u.id, me.id) != null) throw fail(404, "User not found");
            return ok("User profile", a.v.profile(u, me));
        });
        srv.route("POST /follower/create_follow", a::follow);
        srv.route("GET /follower/get_follower", (r, me) -> ok("Followers", a.follows(me, true)));
        srv.route("GET /follower/get_following", (r, me) -> ok("Following", a.follows(me, false)));
        srv.route("POST /follow/show_friends", (r, me) -> ok("Connects", pick(s.requests, true, q -> q.type == 1
                && (q.user_id.equals(me.id) || q.target_id.equals(me.id)),
                q -> a.v.user(s.user(q.user_id.equals(me.id) ? q.target_id : q.user_id), me))));
        srv.route("POST /follow/user_unfriend", (r, me) -> {
            String other = r.need("follower_id", "follower_id is required");
            Link q = s.requestBetween(me.id, other);
            if (q == null || q.type != 1) throw fail(400, "You are not connected with this user");
            s.requests.remove(q);
            return ok("Connection removed", m("follower_id", other, "following_id", me.id, "_id", q.id,
                    "created_on", "" + Store.now(), "ok", 1));
        });
        srv.route("POST /user/block_user", a::block);
        srv.route("POST /user/report_user", (r, me) -> {
            String message = r.need("report_msg", "Please enter a reason");
            User u = s.user(r.need("report_user_id", "report_user_id is required"));
            if (u == null) throw fail(404, "User not found");
            Entry report = s.addEntry(s.userReports, me, message);
            report.target_id = u.id;
            return ok("User reported successfully", Views.report(report));
        });
        srv.route("POST /follow/sendRequest", a::sendRequest);
        srv.route("POST /follow/AcceptRejectRequest", a::answerRequest);
        srv.route("POST /follow/showRequest", (r, me) -> ok("Pending requests", pick(s.requests, true,
                q -> q.type == 4 && q.target_id.equals(me.id), q -> m("_id", q.id, "reciever_id", me.id, "user_id", q.user_id,
                        "request_status", 4, "user_details", a.v.user(s.user(q.user_id), me)))));
        srv.route("POST /user/show_notification", (r, me) -> ok("Notifications", a.notifications(me)));
        srv.route("POST /user/count_notification", (r, me) -> {
            long unread = s.notifications.stream().filter(n -> n.to_id.equals(me.id) && n.is_read == 0).count();
            long pending = s.requests.stream().filter(q -> q.type == 4 && q.target_id.equals(me.id)).count();
            return ok("Notification count", m("notificationCount", "" + unread, "requestCount", "" + pending));
        });
        srv.route("POST /user/read_notification", (r, me) -> {
            String id = r.need("_id", "_id is required");
            Notification n = Store.first(s.notifications, x -> x.id.equals(id) && x.to_id.equals(me.id));
            if (n == null) throw fail(404, "Notification not found");
            n.is_read = 1;
            return ok("Notification read", a.notifications(me));
        });
        srv.route("POST /follow/send_message_notification", (r, me) -> {
            User u = a.other(me, r.str("reciever_id"), "message");
            Entry n = s.addEntry(s.messageNotifications, me, r.str("message"));
            n.key = r.str("_id");
            n.target_id = u.id;
            n.number = (int) r.num("data_type", 1);
            n.is_first = (int) r.num("is_first", 0);
            s.notify(u.id, me, 7, null, "sent you a message");
            return ok("Notification sent", m("_id", n.id, "name", me.fullName(), "content", n.message, "send", "1"));
        });
    }

    /** Another user the caller may act on: 404 unknown, 400 oneself, 403 when either blocked the other. */
    private User other(User me, String id, String what) {
        User u = s.user(id);
        if (u == null) throw fail(404, "User not found");
        if (u.id.equals(me.id)) throw fail(400, "You can not " + what + " yourself");
        if (s.blocked(me.id, u.id)) throw fail(403, "You can not " + what + " this user");
        return u;
    }

    /** Toggles; the message says what the caller now does: "Follow" (follows) or "Unfollow". */
    private Object follow(Req r, User me) {
        User u = other(me, r.str("following_id"), "follow");
        Link l = Store.link(s.follows, me.id, u.id);
        String message = l == null ? "Follow" : "Unfollow";
        if (l == null) {
            l = s.addLink(s.follows, me.id, u.id, 0);
            s.notify(u.id, me, 2, null, "started following you");
        } else {
            s.follows.remove(l);
            s.unnotify(u.id, me.id, 2, null);
        }
        return ok(message, m("follower_id", me.id, "following_id", u.id, "_id", l.id, "created_on", "" + l.created_at));
    }

    /** My followers or the users I follow, newest first, each with follower_id = the follow's id. */
    private List<Object> follows(User me, boolean followers) {
        return pick(s.follows, true, l -> (followers ? l.target_id : l.user_id).equals(me.id), l -> {
            Map<String, Object> m = v.user(s.user(followers ? l.user_id : l.target_id), me);
            m.put("follower_id", l.id);
            return m;
        });
    }

    /** Toggles; blocking also ends follows and connection requests between the two. */
    private Object block(Req r, User me) {
        User u = s.user(r.need("block_user_id", "block_user_id is required"));
        if (u == null) throw fail(404, "User not found");
        if (u.id.equals(me.id)) throw fail(400, "You can not block yourself");
        Link l = Store.link(s.blocks, me.id, u.id);
        boolean blocking = l == null;
        if (blocking) {
            l = s.addLink(s.blocks, me.id, u.id, 0);
            s.follows.removeIf(f -> f.user_id.equals(me.id) && f.target_id.equals(u.id) || f.user_id.equals(u.id) && f.target_id.equals(me.id));
            s.requests.remove(s.requestBetween(me.id, u.id));
        } else s.blocks.remove(l);
        return ok(blocking ? "User block" : "User unblocked", m("block_user_id", u.id, "_id", l.id,
                "created_on", "" + l.created_at, "block_status", blocking ? 1 : 0));
    }

    /** Sends a request, or withdraws the caller's pending one ("Request deleted successfully", ok 1). */
    private Object sendRequest(Req r, User me) {
        User u = other(me, r.str("reciever_id"), "connect with");
        Link q = s.requestBetween(me.id, u.id);
        if (q != null && q.type == 1) throw fail(400, "You are already connected");
        if (q != null && q.type == 4 && q.target_id.equals(me.id)) throw fail(400, "This user has already sent you a request");
        if (q != null) s.requests.remove(q);
        if (q != null && q.type == 4) {
            s.unnotify(u.id, me.id, 1, null);
            return ok("Request deleted successfully", Views.request(q, true));
        }
        q = s.addLink(s.requests, me.id, u.id, 4);
        s.notify(u.id, me, 1, null, "sent you a connection request");
        return ok("Request sent successfully", Views.request(q, false));
    }

    /** request_status 1 accepts, 2 rejects (EnumUtils.ConnectionRequestStatusType); found by request_id or sender. */
    private Object answerRequest(Req r, User me) {
        String id = r.str("request_id"), from = r.str("user_id");
        Link q = Store.first(s.requests, x -> x.type == 4 && x.target_id.equals(me.id) && x.id.equals(id));
        if (q == null) q = Store.first(s.requests, x -> x.type == 4 && x.target_id.equals(me.id) && x.user_id.equals(from));
        if (q == null) throw fail(404, "Request not found");
        long status = r.num("request_status", 0);
        if (status != 1 && status != 2) throw fail(400, "Invalid request status");
        q.type = (int) status;
        for (Notification n : s.notifications)
            if (n.type == 1 && n.to_id.equals(me.id) && n.from_id.equals(q.user_id)) n.is_read = 1;
        if (status == 1) s.notify(q.user_id, me, 3, null, "accepted your connection request");
        return ok(status == 1 ? "Request accepted successfully" : "Request rejected successfully", Views.request(q, false));
    }

    private List<Object> notifications(User me) { return pick(s.notifications, true, n -> n.to_id.equals(me.id), v::notification); }
}
