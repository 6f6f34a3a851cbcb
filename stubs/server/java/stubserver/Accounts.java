// Stand-in for the app's REST backend (network/ApiInterface.kt): sign-up, sign-in, OTP, passwords,
// profile, interests, settings, application texts, help, rating, uploads and sign-out.
package stubserver;

import stubserver.Store.Entry;
import stubserver.Store.User;

import java.util.*;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.Views.m;

final class Accounts extends Views.Api {
    /** The error text for an unknown Facebook/Google id; the app's R.string.registerd must equal it. */
    static final String NOT_REGISTERED = "User is not registered";

    private Accounts(StubServer srv) { super(srv); }

    static void register(StubServer srv) {
        Accounts a = new Accounts(srv);
        srv.open("POST /user/social_signup", (r, me) -> a.signUp(r));
        srv.open("POST /user/social_signin", (r, me) -> a.signIn(r));
        srv.open("POST /user/forget_password", (r, me) -> {
            a.s.newOtp(a.byEmail(r));
            return ok("A verification code has been sent to your email", null);
        });
        srv.open("PUT /user/verify_otp", (r, me) -> a.verifyOtp(r));
        srv.route("PUT /user/change_password", (r, me) -> {
            String id = r.str("user_id");
            if (id != null && !id.equalsIgnoreCase(me.email) && !id.equals(me.id)) throw fail(400, "This user does not match the code");
            return a.password(r, me);
        });
        srv.route("POST /user/edit_password", (r, me) -> {
            if (!Objects.equals(r.str("old_password"), me.password)) throw fail(400, "Old password is incorrect");
            return a.password(r, me);
        });
        srv.route("POST /user/update_profile", a::profile);
        srv.route("POST /user/edit_profile", a::profile);
        srv.route("POST /user/edit_details", a::details);
        srv.open("GET /user/get_interests", (r, me) -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, String> i : a.s.interests)
                list.add(m("code", i.get("code"), "meaning", i.get("meaning"), "_id", i.get("_id"), "isSelected", false));
            return ok("Interests", list);
        });
        srv.route("POST /user/set_interests", a::interests);
        srv.route("POST /user/edit_intrests", a::interests);
        srv.route("POST /user/edit_notification_status", (r, me) -> a.settings(r, me, "Notification settings saved", 0, 1,
                "notification_status", "share_sound", "comment_sound", "new_follower_sound", "new_message_req_sound",
                "new_conn_req_sound"));
        srv.route("POST /user/post_activity_settings", (r, me) -> a.settings(r, me, "Privacy settings saved", 1, 4,
                "can__see_connects", "can_search_me", "can_see_hometown", "can_see_age_birthday", "can_see_activitylog"));
        // open before sign-in too (the sign-up screen links the terms): the token is not checked
        srv.open("POST /user/get_application_data", (r, me) -> {
            Map<String, String> doc = a.s.appData.get(r.need("_id", "_id is required"));
            if (doc == null) throw fail(404, "Content not found");
            return ok(doc.get("name"), m("_id", doc.get("_id"), "name", doc.get("name"), "content", doc.get("content"), "send", "1"));
        });
        srv.route("POST /user/get_count", (r, me) -> ok("Counts", a.v.counts(me)));
        StubServer.Handler signOut = (r, u) -> {
            u.token = null;
            return ok("Logged out successfully", a.v.counts(u));
        };
        srv.route("PUT /user/signout", signOut);
        srv.route("POST /user/signout", signOut);
        srv.route("POST /user/remove_account", (r, u) -> {
            a.s.removeUser(u);
            return ok("Account removed successfully", m("_id", u.id, "name", u.fullName(), "content", "", "send", "1"));
        });
        srv.route("POST /user/help_center", (r, u) -> {
            String name = r.need("name", "Please enter your name"), email = r.need("email", "Please enter your email");
            Entry h = a.s.addEntry(a.s.helpMessages, u, r.need("message", "Please enter your message"));
            h.name = name;
            h.email = email;
            return ok("Your message has been sent", help(h));
        });
        srv.route("POST /user/rate_us", (r, u) -> {
            long rating = r.num("rating", 0);
            if (rating < 1 || rating > 5) throw fail(400, "Please give a rating");
            Entry h = a.s.addEntry(a.s.ratings, u, r.str("feedback_message"));
            h.number = (int) rating;
            h.name = u.fullName();
            h.email = u.email;
            return ok("Thank you for rating us", help(h));
        });
        srv.route("POST /user/save_attach", (r, u) -> {
            if (r.file("attach_file") == null) throw fail(400, "Please attach a file");
            Entry f = a.s.addEntry(a.s.attachments, u, null);
            f.file = r.file("attach_file");
            f.thumbnail = r.file("thumbnail");
            // paths under the API address, as the chat downloads them (RetrofitUtil.baseUrl + path)
            return ok("File uploaded successfully", m("_id", f.id, "attach_file", "/uploads/attachments/" + f.file,
                    "thumbnail", f.thumbnail == null ? null : "/uploads/attachments/" + f.thumbnail, "user_id", u.id, "created_on", String.valueOf(f.created_at)));
        });
    }

    private static String socialId(Req r, String name) {
        String id = r.str(name);
        return id == null || id.trim().isEmpty() ? null : id.trim();
    }

    private User bySocialId(String fb, String gl) {
        return Store.first(s.users, u -> fb != null && fb.equals(u.fb_social_id) || gl != null && gl.equals(u.gl_social_id));
    }

    /** The user named by the e-mail in "user_id" (forgotten password, OTP). */
    private User byEmail(Req r) {
        User u = s.byEmail(r.need("user_id", "Please enter your email"));
        if (u == null) throw fail(400, "This email is not registered");
        return u;
    }

    /** JSON SignUpRequest. Every new account verifies its e-mail with an OTP. */
    private Object signUp(Req r) throws ReflectiveOperationException {
        String email = r.need("email", "Please enter your email"), first = r.need("first_name", "Please enter your first name");
        String fb = socialId(r, "fb_social_id"), gl = socialId(r, "gl_social_id"), password = r.str("password");
        r.need("dob", "Please enter your date of birth");
        if (s.byEmail(email) != null) throw fail(409, "This email is already registered");
        if ((fb != null || gl != null) && bySocialId(fb, gl) != null) throw fail(409, "This social account is already registered");
        if (fb == null && gl == null && (password == null || password.isEmpty())) throw fail(400, "Please enter a password");
        User u = s.newUser(email, password, first, r.str("last_name"));
        u.fb_social_id = fb;
        u.gl_social_id = gl;
        setFields(r, u, "dob", "gender", "latitude", "longitude");
        u.device_token = Views.nz(r.str("device_token"));
        s.newOtp(u);
        return ok("Signed up successfully, a verification code has been sent to your email", v.user(u, u));
    }

    /** JSON LoginRequest: by Facebook/Google id, else by e-mail and password. */
    private Object signIn(Req r) {
        String fb = socialId(r, "fb_social_id"), gl = socialId(r, "gl_social_id");
        User u;
        if (fb != null || gl != null) {
            if ((u = bySocialId(fb, gl)) == null) throw fail(400, NOT_REGISTERED);
        } else {
            u = s.byEmail(r.need("email", "Please enter your email"));
            String password = r.need("password", "Please enter your password");
            if (u == null) throw fail(400, "This email is not registered");
            if (!password.equals(u.password)) throw fail(400, "Invalid password");
        }
        if (r.str("device_token") != null) u.device_token = r.str("device_token");
        if (u.token == null) u.token = s.newToken();
        if (u.is_email_verify == 0) s.newOtp(u);
        return ok("Logged in successfully", v.user(u, u));
    }

    private Object verifyOtp(Req r) {
        User u = byEmail(r);
        if (!r.need("otp", "Please enter OTP").trim().equals(u.otp)) throw fail(400, "Invalid OTP");
        u.otp = null;
        u.is_email_verify = 1;
        if (u.token == null) u.token = s.newToken();
        return ok("OTP verified successfully", v.user(u, u));
    }

    private Object password(Req r, User u) {
        u.password = r.need("new_password", "Please enter a new password");
        return ok("Password changed successfully", v.user(u, u));
    }

    private Object profile(Req r, User u) throws ReflectiveOperationException {
        if (r.has("first_name")) r.need("first_name", "Please enter your first name");
        setFields(r, u, "first_name", "last_name", "tag_lines", "fb_profile_link", "tw_profile_link", "in_profile_link",
                "latitude", "longitude", "dob", "gender");
        if (r.file("profile_image") != null) u.profile_image = r.file("profile_image");
        String message = u.is_profile_create == 1 ? "Profile updated successfully" : "Profile created successfully";
        u.is_profile_create = 1;
        return ok(message, v.user(u, u));
    }

    /** One of profile_image, cover_image (files) or tag_lines. */
    private Object details(Req r, User u) throws ReflectiveOperationException {
        if (r.file("profile_image") == null && r.file("cover_image") == null && !r.has("tag_lines"))
            throw fail(400, "Nothing to update");
        if (r.file("profile_image") != null) u.profile_image = r.file("profile_image");
        if (r.file("cover_image") != null) u.cover_image = r.file("cover_image");
        setFields(r, u, "tag_lines");
        return ok("Details updated successfully", v.user(u, u));
    }

    /** One "interests" field per chosen meaning of the interests list. */
    private Object interests(Req r, User u) {
        Set<String> chosen = new LinkedHashSet<>(r.list("interests"));
        for (String i : chosen)
            if (Store.first(s.interests, x -> i.equals(x.get("meaning"))) == null) throw fail(400, "Unknown interest: " + i);
        if (chosen.isEmpty()) throw fail(400, "Please select your interests");
        u.interests.clear();
        u.interests.addAll(chosen);
        return ok("Interests saved successfully", v.user(u, u));
    }

    private Object settings(Req r, User u, String message, int min, int max, String... keys) {
        for (String k : keys) {
            long value = r.num(k, u.settings.getOrDefault(k, 1));
            if (value < min || value > max) throw fail(400, k + " must be from " + min + " to " + max);
            u.settings.put(k, (int) value);
        }
        return ok(message, v.user(u, u));
    }

    /** Copies the request's text fields onto the user's fields of the same names. */
    private static void setFields(Req r, User u, String... names) throws ReflectiveOperationException {
        for (String n : names) if (r.has(n)) User.class.getField(n).set(u, Views.nz(r.str(n)).trim());
    }

    /** HelpCenterBean. */
    private static Map<String, Object> help(Entry h) {
        return m("_id", h.id, "user_id", h.user_id, "created_on", String.valueOf(h.created_at), "message", h.message,
                "name", h.name, "email", h.email);
    }
}
