// Stand-in for the app's REST backend (network/ApiInterface.kt): posts, the feed, likes, comments
// and replies, shares, hides, reports and the searches.
package stubserver;

import stubserver.Store.*;

import java.util.*;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Views.m;

final class Posts extends Views.Api {
    /** Posts per page of the feed. */
    static final int PAGE_SIZE = 10;

    private Posts(StubServer srv) { super(srv); }

    static void register(StubServer srv) {
        Posts a = new Posts(srv);
        Store s = a.s;
        Views v = a.v;
        srv.route("POST /post/create_post", a::create);
        srv.route("POST /post/get_post_list", a::feed);
        srv.route("POST /post/find_post", (r, me) -> ok("Post", v.posts(Collections.singletonList(a.post(r, me)), me)));
        srv.route("POST /post/my_post", (r, me) -> a.activity(r, me, "Posts", 0));
        srv.route("POST /post/my_likes", (r, me) -> a.activity(r, me, "Liked posts", 1));
        srv.route("POST /post/my_comments", (r, me) -> a.activity(r, me, "Commented posts", 2));
        srv.route("POST /post/hide_post", (r, me) -> {
            Link l = s.addLink(s.hidden, me.id, a.post(r, me).id, 0);
            return ok("Post hidden", m("created_at", "" + l.created_at, "_id", l.id, "post_id", l.target_id, "user_id", me.id));
        });
        srv.route("POST /post/post_report", (r, me) -> {
            String message = r.need("report_msg", "Please enter a reason");
            Post p = a.post(r, me);
            Entry report = s.addEntry(s.postReports, me, message);
            report.post_id = p.id;
            report.target_id = p.user_id;
            return ok("Post reported successfully", Views.report(report));
        });
        srv.route("POST /post/post_delete", (r, me) -> {
            Post p = a.post(r, me);
            if (!p.user_id.equals(me.id)) throw fail(403, "You can only delete your own posts");
            s.removePost(p);
            return ok("Post deleted successfully", v.user(me, me));
        });
        // JSON ShareToBlessRequest; sharing a share shares its original
        srv.route("POST /post/post_share", (r, me) -> {
            Post o = s.original(a.post(r, me));
            Post share = s.createPost(me.id, o.post_type, o.intrested_category, o.headline, r.str("post_text"), false);
            share.shared_from = o.id;
            s.notify(o.user_id, me, 6, share.id, "shared your post");
            return ok("Post shared successfully", v.user(me, me));
        });
        srv.route("POST /post/post_like", a::like);
        srv.route("POST /post/post_like_list", (r, me) -> {
            Post p = a.post(r, me);
            return ok("Likes", Views.pick(s.likes, true, l -> l.target_id.equals(p.id), v::like));
        });
        srv.route("POST /post/post_comment", (r, me) -> {
            Post p = a.post(r, me);
            Comment c = Store.add(s.comments, new Comment(p.id, me.id, r.need("comment_text", "Please enter a comment")));
            s.notify(p.user_id, me, 4, p.id, "commented on your post");
            return ok("Comment posted", v.comment(c));
        });
        // oldest first; an unknown or empty post_id gives an empty list
        srv.route("POST /post/get_comment_list", (r, me) ->
                ok("Comments", Views.pick(s.comments, false, c -> c.post_id.equals(r.str("post_id")), v::comment)));
        srv.route("POST /post/post_sub_comment", (r, me) -> {
            Comment parent = a.find(s.comments, r.need("comment_id", "comment_id is required"));
            Comment c = Store.add(s.subComments, new Comment(parent.id, me.id, r.need("sub_comment_text", "Please enter a reply")));
            s.notify(parent.user_id, me, 8, parent.post_id, "replied to your comment");
            return ok("Reply posted", v.reply(c));
        });
        srv.route("POST /post/comment_like", (r, me) -> a.likeComment(r, me, false));
        srv.route("POST /post/sub_comment_like", (r, me) -> a.likeComment(r, me, true));
        srv.route("POST /post/comment_delete", (r, me) -> a.deleteComment(r, me, false));
        srv.route("POST /post/sub_comment_delete", (r, me) -> a.deleteComment(r, me, true));
        srv.route("POST /user/search_user", (r, me) -> a.search(r, me, "first_name", "postResult", false, false));
        srv.route("POST /user/search_user_by_name", (r, me) -> a.search(r, me, "searcher", "allData", true, false));
        srv.route("POST /user/search_user_in_profile", (r, me) -> a.search(r, me, "searcher", "allData", false, true));
    }

    /** The post named by post_id, if the caller may see it. */
    private Post post(Req r, User me) {
        Post p = s.post(r.need("post_id", "post_id is required"));
        if (p == null || !s.visible(p, me)) throw fail(404, "Post not found");
        return p;
    }

    private Comment find(List<Comment> list, String id) {
        Comment c = Store.first(list, x -> x.id.equals(id));
        if (c == null) throw fail(404, "Comment not found");
        return c;
    }

    private Object create(Req r, User me) {
        long type = r.num("post_type", 0);
        if (type < 1 || type > 3) throw fail(400, "Invalid post type");
        String category = r.need("intrested_category", "Please select a category"), text = r.str("post_text");
        if (type == 2 && r.file("post_image") == null) throw fail(400, "Please attach an image");
        if (type != 2 && (text == null || text.trim().isEmpty())) throw fail(400, "Please write something");
        String anonymous = Views.nz(r.str("is_anonymous")).trim();
        Post p = s.createPost(me.id, (int) type, category, r.str("headline"), text, anonymous.equals("true") || anonymous.equals("1"));
        p.post_image = r.file("post_image");
        p.post_text_color = r.str("post_text_color");
        p.post_background_color = r.str("post_background_color");
        return ok("Post created successfully", null);
    }

    private long score(Post p) {
        return s.likes.stream().filter(l -> l.target_id.equals(p.id)).count() + s.posts.stream().filter(x -> p.id.equals(x.shared_from)).count()
                + s.comments.stream().filter(c -> c.post_id.equals(p.id)).count();
    }

    /** selection_type 1 all, 2 my interests, 3 popular (most likes, comments and shares), 4 people I follow or am connected with. */
    private boolean inFeed(Post p, User me, long type) {
        switch ((int) type) {
            case 1: return true;
            case 2: return me.interests.contains(s.original(p).intrested_category);
            case 3: return score(p) > 0;
            case 4: return !p.user_id.equals(me.id) && (s.follows(me.id, p.user_id) || s.connected(me.id, p.user_id))
                    && (p.shared_from != null || !p.is_anonymous);
            default: throw fail(400, "Invalid selection type");
        }
    }

    /** last_post_time (ms) above 0: the page of posts made before it; otherwise page page_no from the newest. */
    private Object feed(Req r, User me) {
        long type = r.num("selection_type", 1), page = Math.max(1, r.num("page_no", 1)), before = r.num("last_post_time", 0);
        List<Post> list = new ArrayList<>();
        for (Post p : s.posts) if (s.visible(p, me) && inFeed(p, me, type) && (before <= 0 || p.created_at < before)) list.add(p);
        Comparator<Post> newest = Comparator.comparingLong((Post p) -> p.created_at).reversed();
        list.sort(type != 3 ? newest : Comparator.comparingLong(this::score).reversed().thenComparing(newest));
        int from = before > 0 ? 0 : (int) Math.min((page - 1) * PAGE_SIZE, list.size());
        return ok("Posts", v.posts(list.subList(from, Math.min(from + PAGE_SIZE, list.size())), me));
    }

    /** A user's (user_id, or the caller's when blank) posts, liked posts or commented posts, newest first. */
    private Object activity(Req r, User me, String message, int kind) {
        User u = s.user(Views.nz(r.str("user_id")).trim().isEmpty() ? me.id : r.str("user_id").trim());
        if (u == null || Store.link(s.blocks, u.id, me.id) != null) throw fail(404, "User not found");
        if (!s.allowed(u, "can_see_activitylog", me)) throw fail(403, "This user's activity is private");
        Set<Post> list = new LinkedHashSet<>();
        if (kind == 0) for (Post p : s.posts)
            if (p.user_id.equals(u.id) && (u.id.equals(me.id) || p.shared_from != null || !p.is_anonymous)) list.add(p);
        if (kind == 1) for (Link l : s.likes) if (l.user_id.equals(u.id)) list.add(s.post(l.target_id));
        if (kind == 2) for (Comment c : s.comments) if (c.user_id.equals(u.id)) {
            list.remove(s.post(c.post_id));
            list.add(s.post(c.post_id));
        }
        List<Post> out = new ArrayList<>();
        for (Post p : list) if (p != null && s.visible(p, me)) out.add(0, p);
        return ok(message, v.posts(out, me));
    }

    /** Toggles: likes with like_type (0-6), or removes the caller's like whatever type is sent. */
    private Object like(Req r, User me) {
        Post p = post(r, me);
        long type = r.num("like_type", 0);
        if (type < 0 || type > 6) throw fail(400, "Invalid like type");
        Link l = Store.link(s.likes, me.id, p.id);
        if (l != null) {
            s.likes.remove(l);
            s.unnotify(p.user_id, me.id, 5, p.id);
            return ok("Post unliked", v.like(l));
        }
        l = s.addLink(s.likes, me.id, p.id, (int) type);
        s.notify(p.user_id, me, 5, p.id, "reacted to your post");
        return ok("Post liked", v.like(l));
    }

    /** Toggles the caller's like of a comment (comment_id) or reply (sub_comment_id). */
    private Object likeComment(Req r, User me, boolean reply) {
        String key = reply ? "sub_comment_id" : "comment_id";
        Comment c = find(reply ? s.subComments : s.comments, r.need(key, key + " is required"));
        List<Link> likes = reply ? s.subCommentLikes : s.commentLikes;
        Link l = Store.link(likes, me.id, c.id);
        if (l != null) likes.remove(l);
        else l = s.addLink(likes, me.id, c.id, 0);
        return ok((reply ? "Reply " : "Comment ") + (likes.contains(l) ? "liked" : "unliked"), Views.mark(l, key));
    }

    /** The writer or the post's owner may delete a comment or reply ("_id"). */
    private Object deleteComment(Req r, User me, boolean reply) {
        Comment c = find(reply ? s.subComments : s.comments, r.need("_id", "_id is required"));
        Comment parent = reply ? find(s.comments, c.post_id) : c;
        Post p = s.post(parent.post_id);
        if (!c.user_id.equals(me.id) && (p == null || !p.user_id.equals(me.id))) throw fail(403, "You can only delete your own comments");
        s.removeComment(c, reply);
        return ok(reply ? "Reply deleted" : "Comment deleted", m("_id", c.id, "created_at", Store.now(), "comment_id", parent.id, "user_id", me.id));
    }

    /**
     * People whose name holds the text (as their can_search_me allows) and posts whose text or
     * headline holds it (only the caller's when mine); people as SearchUserBean or UserBean.
     */
    private Object search(Req r, User me, String field, String postsKey, boolean searchUsers, boolean mine) {
        String q = Views.nz(r.str(field)).trim().toLowerCase(Locale.ROOT);
        List<Object> users = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        if (!q.isEmpty()) {
            for (User u : s.users)
                if (u.fullName().toLowerCase(Locale.ROOT).contains(q) && !s.blocked(u.id, me.id) && s.allowed(u, "can_search_me", me))
                    users.add(searchUsers ? v.searchUser(u, me) : v.user(u, me));
            for (Post p : s.posts) {
                Post o = s.original(p);
                String text = (p.post_text + "\n" + o.post_text + "\n" + Views.nz(o.headline)).toLowerCase(Locale.ROOT);
                if (text.contains(q) && s.visible(p, me) && (!mine || p.user_id.equals(me.id))) posts.add(0, p);
            }
        }
        return ok("Search results", m("userResults", users, postsKey, v.posts(posts, me)));
    }
}
