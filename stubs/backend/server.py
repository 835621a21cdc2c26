#!/usr/bin/env python3
"""Stand-in for the app's REST backend (the real one cannot be had).

Python 3 standard library only; listens on loopback and never contacts anything else.
One POST path per NetworkApi method name (app/exam/NetworkApi.kt); the tracker's
sendTrackingLog lives under /tracker/. The caller is known by the headers HeaderInterceptor
sends: access_token, refresh_token, deviceid. Errors are non-2xx with a JSON body whose
response_code is the code the client switches on (401, 423, 403, 500, 503, 1000...).
Papers are served by the server itself: /files/paper/<no>.pdf and /files/<kind>/<no>/<q>.png,
generated in code from the data below.

Start: python3 stubs/backend/server.py [--port 8089] [--maintenance] [--min-version V]
"""
import argparse
import json
import secrets
import signal
import struct
import threading
import time
import uuid
import zlib
from datetime import date
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse

HOST = "127.0.0.1"
ACCESS_TTL = 3600          # seconds an access token lives
REFRESH_TTL = 30 * 86400   # seconds a refresh token lives
MAX_FAILS = 5              # failed sign-ins before the account locks
LOCK_SECONDS = 300         # the client shows a 5 min countdown
LATEST_VERSION, MIN_VERSION = "3.2.4", "3.0.0"

# --- data -------------------------------------------------------------------------------
SCHOOLS = [
    {"scl_id": 101, "name": "Hanbit Middle School", "si": "Seoul", "gugun": "Mapo-gu"},
    {"scl_id": 102, "name": "Hanbit High School", "si": "Seoul", "gugun": "Mapo-gu"},
    {"scl_id": 201, "name": "Saebyeok High School", "si": "Busan", "gugun": "Suyeong-gu"},
    {"scl_id": 301, "name": "Dasan Middle School", "si": "Incheon", "gugun": "Yeonsu-gu"},
]
USERS = {
    "student1": {"user_id": 1, "pwd": "pass1234", "name": "Kim Minji", "group": "student",
                 "hp": "010-1234-5678", "scl_id": 102, "grade": 2,
                 "blocked": False, "tickets": [(9001, "High school pass", "2099-12-31", 1)]},
    "student2": {"user_id": 2, "pwd": "pass5678", "name": "Lee Junho", "group": "student",
                 "hp": "010-2222-3333", "scl_id": 301, "grade": 1,
                 "blocked": False, "tickets": [(9002, "Middle school pass", "2020-01-31", 2)]},
    "blocked1": {"user_id": 3, "pwd": "pass0000", "name": "Park Seoyeon", "group": "student",
                 "hp": "010-4444-5555", "scl_id": 201, "grade": 3,
                 "blocked": True, "tickets": []},
    "student3": {"user_id": 4, "pwd": "pass3333", "name": "Choi Yuna", "group": "student",
                 "hp": "010-6666-7777", "scl_id": 101, "grade": 1,
                 "blocked": False, "tickets": []},
    # An associate member (mem_group "A"): the app asks it to convert to a full member.
    "associate1": {"user_id": 5, "pwd": "pass4444", "name": "Jung Hana", "group": "A",
                   "hp": "010-8888-9999", "scl_id": 102, "grade": 2,
                   "blocked": False, "tickets": []},
}
# What the after-sign-in prompts are decided from: the day the password was last changed, the
# birth day and a guardian's consent (days before today, so the data does not age).
PASSWORD_MAX_DAYS = 180    # an older password asks for a change
CONSENT_AGE = 14           # a younger user needs a guardian's consent
ACCOUNT = {
    "student1": {"pwd_changed_days_ago": 30, "born_days_ago": 17 * 366, "guardian_consent": False},
    "student2": {"pwd_changed_days_ago": 90, "born_days_ago": 13 * 366, "guardian_consent": True},
    "blocked1": {"pwd_changed_days_ago": 60, "born_days_ago": 16 * 366, "guardian_consent": False},
    "student3": {"pwd_changed_days_ago": 400, "born_days_ago": 12 * 366, "guardian_consent": False},
    "associate1": {"pwd_changed_days_ago": 20, "born_days_ago": 16 * 366, "guardian_consent": False},
}
PAPERS = {
    1001: {"title": "Grade 2 Math Midterm", "subj": "MA", "tx": "TX1001", "questions": 4},
    1002: {"title": "Grade 1 English Final", "subj": "EN", "tx": "TX1002", "questions": 3},
    # Newly published: the paper exists but has no question analysis yet.
    1003: {"title": "Grade 3 Science Mock Exam", "subj": "SC", "tx": "TX1003", "questions": 2,
           "no_analysis": True},
}
PASSAGES = {(1001, 2): "T1001-2", (1002, 1): "T1002-1", (1002, 2): "T1002-1"}  # (paper, question): text id
FILTERS = {
    "grade": [("Grade 1", "1"), ("Grade 2", "2"), ("Grade 3", "3")],
    "subj_code": [("Korean", "KO"), ("Math", "MA"), ("English", "EN"), ("Science", "SC")],
    "menu_cd": [("Midterm", "M"), ("Final", "F"), ("Mock exam", "T")],
}
LINKS = ["notice_link", "expevtation_h_link", "expevtation_m_link", "practice_h_link",
         "practice_m_link", "examunit_h_link", "examunit_m_link", "similartest_h_link",
         "similartest_m_link", "etoos_member_manage_link", "selecttype_link",
         "local_transform_link", "join_link", "member_manage_link", "sign_pwd_mody_link",
         "findid_link", "findpwd_link", "dormant_link", "agreement_link", "secede_link",
         "private_link", "over14_link", "mileage_link", "point_link", "ticket_link",
         "mobile_main_link"]
EXTERNAL_LINKS = {"agreement_link", "private_link"}  # opened in the external browser
NOTICES = [{"idx": i, "title": f"Notice {i}", "content": f"Notice number {i} for all students.",
            "type": "NOTICE" if i % 3 else "AI", "dt": f"2024-05-{i:02d} 09:00"}
           for i in range(1, 24)]

# --- state ------------------------------------------------------------------------------
LOCK = threading.Lock()
FAILS = {}           # mem_id -> (count, locked_until)
ACCESS = {}          # token -> {mem_id, device, expires}
REFRESH = {}         # token -> {mem_id, device, expires}
BROWSER_KEYS = {}    # key -> mem_id (one-time)
CIDS = set()
PUSH = {}            # device -> {"notice":..., "ai_recommend":..., "marketing":..., "pushkey":...}
READS = set()        # (reader, idx)
DRAWINGS = {}        # (mem_id, paper, type, page, round) -> {"version", "strokes"}
TRACKING = []        # events as received


class ApiError(Exception):
    def __init__(self, status, code, message, **extra):
        super().__init__(message)
        self.status, self.body = status, {"response_code": str(code), "response_message": message, **extra}


def ok(**fields):
    return {"response_code": "200", "response_message": "success", **fields}


def issue_tokens(mem_id, device):
    """New access and refresh tokens for one user on one device; older ones there are revoked."""
    for table in (ACCESS, REFRESH):
        for t in [t for t, v in table.items() if v["mem_id"] == mem_id and v["device"] == device]:
            del table[t]
    now = time.time()
    access, refresh = "at-" + secrets.token_hex(16), "rt-" + secrets.token_hex(16)
    ACCESS[access] = {"mem_id": mem_id, "device": device, "expires": now + ACCESS_TTL}
    REFRESH[refresh] = {"mem_id": mem_id, "device": device, "expires": now + REFRESH_TTL}
    return access, refresh


def token_user(token, device):
    rec = ACCESS.get(token or "")
    if rec and rec["device"] == device and rec["expires"] > time.time():
        return rec["mem_id"]
    return None


def school(scl_id):
    return next(s for s in SCHOOLS if s["scl_id"] == scl_id)


def active_tickets(user):
    today = date.today().isoformat()
    return [t for t in user["tickets"] if t[2] >= today]


# --- handlers: each takes (ctx) where ctx has body, device, user(), optional_user() ------------
def h_check_version(c):
    if c.server.maintenance:
        raise ApiError(503, 503, "The service is under maintenance.")
    if c.headers.get("access_token") and c.optional_user() is None:
        raise ApiError(400, 1000, "Your session has ended. Please sign in again.")
    version = c.headers.get("app_version", LATEST_VERSION)
    key = lambda v: tuple(int(x) for x in v.split(".") if x.isdigit())
    return ok(auth_code=secrets.token_hex(8), require_update=key(version) < key(LATEST_VERSION),
              force_update=key(version) < key(c.server.min_version))


def h_create_cid(c):
    cid = uuid.uuid4().hex
    CIDS.add(cid)
    return ok(cid=cid)


def h_web_view_url(c):
    base = c.base_url()
    return ok(link_info=[{"Property": p, "Url": f"{base}web/{p.replace('_link', '')}",
                          "inApp": p not in EXTERNAL_LINKS} for p in LINKS])


def after_actions(c, mem_id):
    """The prompts the app shows after sign-in, with the codes its LoginResultHandler keeps."""
    a, today = ACCOUNT[mem_id], date.today()
    born = date.fromordinal(today.toordinal() - a["born_days_ago"])
    age = today.year - born.year - ((today.month, today.day) < (born.month, born.day))
    actions = []
    if a["pwd_changed_days_ago"] > PASSWORD_MAX_DAYS:
        actions.append({"response_code": "1020", "go_url": f"{c.base_url()}web/sign_pwd_mody",
                        "response_message": "Your password has not been changed for a long time."})
    if age < CONSENT_AGE and not a["guardian_consent"]:
        # The app tells this prompt by its page: the link table's over14_link.
        actions.append({"response_code": "1030", "go_url": f"{c.base_url()}web/over14",
                        "response_message": "Users under 14 need a guardian's consent."})
    return actions


def h_login(c):
    mem_id, pwd = c.body.get("id", ""), c.body.get("pwd", "")
    user = USERS.get(mem_id)
    count, until = FAILS.get(mem_id, (0, 0))
    if until > time.time():
        raise ApiError(423, 423, "Too many failed sign-ins. Try again in 5 minutes.",
                       remain_time=str(int(until - time.time())))
    if user is None or user["pwd"] != pwd:
        count += 1
        FAILS[mem_id] = (0, time.time() + LOCK_SECONDS) if count >= MAX_FAILS else (count, 0)
        if count >= MAX_FAILS:
            raise ApiError(423, 423, "Too many failed sign-ins. Try again in 5 minutes.",
                           remain_time=str(LOCK_SECONDS))
        raise ApiError(401, 401, "The ID or password is wrong.")
    if user["blocked"]:
        raise ApiError(403, 403, "This account is blocked.")
    FAILS.pop(mem_id, None)
    if not c.device:
        raise ApiError(500, 500, "Sign-in failed\nNo device id was sent.")
    access, refresh = issue_tokens(mem_id, c.device)
    return ok(access_token=access, refresh_token=refresh, after_action=after_actions(c, mem_id), go_url="",
              remain_time="", pm_noti_message="")


def h_refresh_token(c):
    rec = REFRESH.get(c.headers.get("refresh_token", ""))
    if not rec or rec["device"] != c.device or rec["expires"] < time.time():
        raise ApiError(401, 401, "The refresh token is not valid.")
    # The refresh token stays; only the access token is renewed.
    for t in [t for t, v in ACCESS.items() if v["mem_id"] == rec["mem_id"] and v["device"] == c.device]:
        del ACCESS[t]
    access = "at-" + secrets.token_hex(16)
    ACCESS[access] = {"mem_id": rec["mem_id"], "device": c.device, "expires": time.time() + ACCESS_TTL}
    return ok(access_token=access)


def h_mine(c):
    mem_id = c.user()
    u, s = USERS[mem_id], school(USERS[mem_id]["scl_id"])
    info = {"siteid": "S%d" % s["scl_id"], "scl_id": s["scl_id"], "grade": u["grade"],
            "scl_name": s["name"], "scl_sname": s["name"].split()[0], "scl_si": s["si"],
            "scl_gugun": s["gugun"], "basic_year_name": "2024", "basic_year_value": "2024",
            "basic_term_name": "1st term", "basic_term_value": "1"}
    return ok(member_info={"user_id": u["user_id"], "mem_id": mem_id, "name": u["name"],
                           "mem_group": u["group"], "sex": "", "mem_is_local": "N", "hp": u["hp"]},
              school_info=info, school_info_list=[info])


def h_logout(c):
    mem_id = c.optional_user()
    if mem_id is None:
        return ok()  # no session here: logged out already
    for table in (ACCESS, REFRESH):
        for t in [t for t, v in table.items() if v["mem_id"] == mem_id and v["device"] == c.device]:
            del table[t]
    return ok()


def h_token_login(c):
    # The deep link's access token (header) proves the user; new tokens bind to this device.
    rec = ACCESS.get(c.headers.get("access_token", ""))
    if not rec or rec["expires"] < time.time():
        raise ApiError(401, 401, "The link's token is not valid.")
    access, refresh = issue_tokens(rec["mem_id"], c.device)
    return ok(token_info={"access_token": access, "refresh_token": refresh})


def h_compare_token(c):
    old, new = ACCESS.get(c.body.get("access_token") or ""), ACCESS.get(c.body.get("new_access_token") or "")
    return ok(compare_result=bool(old and new and old["mem_id"] == new["mem_id"]))


def h_browser_key(c):
    key = secrets.token_urlsafe(12)
    BROWSER_KEYS[key] = c.user()
    return ok(onetime_token_key=key)


def h_ticket_status(c):
    return ok(ticket=bool(active_tickets(USERS[c.user()])))


def h_ticket_data(c):
    today = date.today()
    rows = [{"pay_no": no, "title": title, "expdate": exp, "pay_status": status,
             "remain_day": max(0, (date.fromisoformat(exp) - today).days)}
            for no, title, exp, status in active_tickets(USERS[c.user()])]
    return ok(ticket_cnt=len(rows), ticket_info=rows)


def h_push_status(c):
    s = PUSH.setdefault(c.device, {"notice": True, "ai_recommend": True, "marketing": False})
    return ok(state={k: s[k] for k in ("notice", "marketing", "ai_recommend")})


def h_push_setting(c):
    s = PUSH.setdefault(c.device, {"notice": True, "ai_recommend": True, "marketing": False})
    for k in ("notice", "ai_recommend", "marketing"):
        if c.body.get(k) is not None:
            s[k] = bool(c.body[k])
    return ok(response_message=f"{date.today():%Y.%m.%d} settings saved")


def h_register_token(c):
    PUSH.setdefault(c.device or c.body.get("deviceid", ""),
                    {"notice": True, "ai_recommend": True, "marketing": False})["pushkey"] = c.body.get("pushkey", "")
    return ok()


def reader(c):
    return c.optional_user() or "device:" + c.device


def h_notice_list(c):
    who, page, size = reader(c), max(1, int(c.body.get("page", 1))), max(1, int(c.body.get("page_size", 10)))
    rows = [n for n in reversed(NOTICES)
            if c.body.get("open_state") != "N" or (who, n["idx"]) not in READS]
    part = rows[(page - 1) * size: page * size]
    return ok(total_cnt=len(rows), push_list=[
        {"idx": n["idx"], "title": n["title"], "content": n["content"], "sending_type_cd": 1,
         "app_link": "", "receive_dt": n["dt"], "read_state": (who, n["idx"]) in READS,
         "read_dt": "", "push_type": n["type"]} for n in part])


def h_read_status(c):
    idx = int(c.body.get("push_idx", 0))
    if not any(n["idx"] == idx for n in NOTICES):
        raise ApiError(404, 500, "No such notice.")
    READS.add((reader(c), idx))
    return ok()


def h_school_search(c):
    q = (c.body.get("Scl_Name") or "").strip().lower()
    hits = [s for s in SCHOOLS if q and q in s["name"].lower()]
    return ok(school_info=[{"sc_name": s["name"], "sc_no": s["scl_id"], "rg_citi": s["si"],
                            "rg_district": s["gugun"]} for s in hits])


def h_filter_value(c):
    names = {"grade": ("grade_nm", "grade_cd"), "subj_code": ("subj_nm", "subj_cd"),
             "menu_cd": ("menu_nm", "menu_cd")}
    return ok(**{k: [{names[k][0]: n, names[k][1]: v} for n, v in rows] for k, rows in FILTERS.items()})


def paper_of(no):
    paper = PAPERS.get(int(no or 0))
    if paper is None:
        raise ApiError(404, 500, "No such exam paper.")
    return paper


def h_pdf_path(c):
    no = int(c.body.get("expapr_no", 0))
    paper, mem_id = paper_of(no), c.optional_user()
    has_ticket = bool(mem_id and active_tickets(USERS[mem_id]))
    base = c.base_url()
    qst = []
    for q in range(1, paper["questions"] + 1):
        # Answers and commentary go only to a valid ticket.
        ans = f"{base}files/answer/{no}/{q}.png" if has_ticket else ""
        com = f"{base}files/commentary/{no}/{q}.png" if has_ticket else ""
        qst.append({"qst_id": f"{no}-{q}", "qst_path": f"{base}files/question/{no}/{q}.png",
                    "qst_seq": str(q), "text_id": PASSAGES.get((no, q)), "text_path": "",
                    "text_flag": (no, q) in PASSAGES,
                    "qst_tp_cd": "MC", "answer_flag": has_ticket, "answer_path": ans,
                    "qst_img_path": f"{base}files/question/{no}/{q}.png", "answer_img_path": ans,
                    "commentary_img_path": com, "text_img_path": ""})
    return ok(pdf_path=f"{base}files/paper/{no}.pdf", viewer_title=paper["title"],
              is_answer=has_ticket, is_analysis=True, tx_code=paper["tx"], is_answer_redown=False,
              is_ai_answer=False, examRound="FIRST", block_chk="N", ticket_info=None,
              qst_list=qst, is_use_writing=has_ticket, ticket_yn=has_ticket)


def h_question_analysis(c):
    no = int(c.body.get("ExPapr_no", 0))
    paper = paper_of(no)
    if paper.get("no_analysis"):
        # A 200 answer without a header: the app shows its no-data dialog.
        return {"result": "N", "period": "", "subj_code": paper["subj"], "chart_type": "",
                "chart_data": [], "list_data": [], "site_id": "S0", "course_name": "Standard"}
    chart, rows = [], []
    for q in range(1, paper["questions"] + 1):
        # Counts derive from the paper and question numbers so each paper has its own data.
        m, s, d = (no + 3 * q) % 9 + 1, (no + q) % 5 + 1, q % 3
        lv = [(no + q * k) % 4 for k in range(1, 6)]
        item = {"name": f"Q{q}", "m_cnt": m, "s_cnt": s, "d_cnt": d, "total": m + s + d,
                "from": "school", "level": {f"level_{k + 1}": lv[k] for k in range(5)}}
        chart.append({"name": f"Q{q}", "members": [item]})
        rows.append({"no": str(q), "type": "MC", "publish": "EduZone", "text1": f"Unit {q}",
                     "text2": f"Topic {q}", "level": str(1 + lv[0])})
    return {"result": "Y", "header": paper["title"], "period": "2024.03 - 2024.06",
            "subj_code": paper["subj"], "chart_type": "bar", "chart_data": chart,
            "list_data": rows, "site_id": "S0", "course_name": "Standard"}


def drawing_key(c):
    return (c.user(), int(c.body.get("exPaprNo", 0)), c.body.get("paprType", ""),
            int(c.body.get("page") or 0), c.body.get("examRound", ""))


def h_load_drawing(c):
    k = drawing_key(c)
    paper_of(k[1])
    d = DRAWINGS.get(k, {"version": 0, "strokes": []})
    return ok(draw_info={"page": k[3], "version": d["version"], "free_cd": 0, "strokes": d["strokes"]})


def h_save_drawing(c):
    k = drawing_key(c)
    paper_of(k[1])
    if not active_tickets(USERS[k[0]]):
        raise ApiError(403, 403, "Saving handwriting needs a ticket.")
    d = DRAWINGS.get(k, {"version": 0})
    DRAWINGS[k] = {"version": d["version"] + 1, "strokes": c.body.get("strokes") or []}
    return ok(draw_info={"page": k[3], "version": d["version"] + 1, "free_cd": 0,
                         "strokes": DRAWINGS[k]["strokes"]})


def h_tracking(c):
    TRACKING.append(c.body)
    return {"code": "200", "message": f"event {len(TRACKING)} kept"}


ROUTES = {
    "/checkVersion": h_check_version, "/createCid": h_create_cid, "/webViewUrl": h_web_view_url,
    "/refreshToken": h_refresh_token, "/login": h_login, "/mine": h_mine, "/logout": h_logout,
    "/tokenLogin": h_token_login, "/compareToken": h_compare_token, "/browserKey": h_browser_key,
    "/pmStatus": lambda c: ok(response_message="no maintenance"),
    "/ticketStatus": h_ticket_status, "/ticketData": h_ticket_data, "/readStatus": h_read_status,
    "/pushStatus": h_push_status, "/pushSetting": h_push_setting, "/noticeList": h_notice_list,
    "/registerToken": h_register_token, "/schoolSearch": h_school_search,
    "/filterValue": h_filter_value, "/pdfPath": h_pdf_path, "/questionAnalysis": h_question_analysis,
    "/loadDrawingInfo": h_load_drawing, "/saveDrawingInfo": h_save_drawing,
    "/tracker/sendTrackingLog": h_tracking,
}


# --- generated files ----------------------------------------------------------------------
def make_png(width, height, pixel):
    """PNG from pixel(x, y) -> (r, g, b)."""
    raw = b"".join(b"\0" + bytes(v for x in range(width) for v in pixel(x, y)) for y in range(height))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def question_png(kind, no, q):
    # q dark bars on a tinted card: the image shows which question (and kind) it is.
    tint = {"question": (235, 242, 255), "answer": (235, 255, 238), "commentary": (255, 246, 230)}[kind]
    return make_png(320, 120, lambda x, y: (40, 40, 60)
                    if 20 <= y < 100 and x >= 20 and (x - 20) // 12 < q and (x - 20) % 12 < 8
                    else tint)


def paper_pdf(no):
    paper = paper_of(no)
    pages = paper["questions"]
    objs = ["<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [%s] /Count %d >>" % (" ".join(f"{4 + 2 * i} 0 R" for i in range(pages)), pages),
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    for i in range(pages):
        text = f"BT /F1 18 Tf 60 760 Td ({paper['title']}) Tj 0 -40 Td (Question {i + 1}) Tj ET"
        objs.append(f"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                    f"/Resources << /Font << /F1 3 0 R >> >> /Contents {5 + 2 * i} 0 R >>")
        objs.append(f"<< /Length {len(text)} >>\nstream\n{text}\nendstream")
    out, offsets = bytearray(b"%PDF-1.4\n"), []
    for n, body in enumerate(objs, 1):
        offsets.append(len(out))
        out += f"{n} 0 obj\n{body}\nendobj\n".encode()
    xref = len(out)
    out += f"xref\n0 {len(objs) + 1}\n0000000000 65535 f \n".encode()
    out += "".join(f"{o:010d} 00000 n \n" for o in offsets).encode()
    out += f"trailer\n<< /Size {len(objs) + 1} /Root 1 0 R >>\nstartxref\n{xref}\n%%EOF\n".encode()
    return bytes(out)


# --- HTTP -----------------------------------------------------------------------------------
class Handler(BaseHTTPRequestHandler):
    server_version = "EduZoneStandIn/1"

    def log_message(self, fmt, *args):
        pass

    def base_url(self):
        return f"http://{self.headers.get('Host', f'localhost:{self.server.server_port}')}/"

    def optional_user(self):
        return token_user(self.headers.get("access_token"), self.device)

    def user(self):
        mem_id = self.optional_user()
        if mem_id is None:
            raise ApiError(401, 401, "Please sign in.")
        return mem_id

    def send(self, status, payload, ctype="application/json; charset=utf-8"):
        data = payload if isinstance(payload, bytes) else json.dumps(payload).encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        parts = urlparse(self.path).path.strip("/").split("/")
        try:
            if len(parts) == 3 and parts[:2] == ["files", "paper"] and parts[2].endswith(".pdf"):
                return self.send(200, paper_pdf(int(parts[2][:-4])), "application/pdf")
            if len(parts) == 4 and parts[0] == "files" and parts[1] in ("question", "answer", "commentary"):
                no, q = int(parts[2]), int(parts[3].removesuffix(".png"))
                if not 1 <= q <= paper_of(no)["questions"]:
                    raise ApiError(404, 500, "No such question.")
                return self.send(200, question_png(parts[1], no, q), "image/png")
            if len(parts) == 2 and parts[0] == "web":
                return self.send(200, f"<html><body><h1>{parts[1]}</h1></body></html>".encode(),
                                 "text/html; charset=utf-8")
            raise ApiError(404, 500, "Not found.")
        except (ValueError, ApiError) as e:
            err = e if isinstance(e, ApiError) else ApiError(400, 500, "Bad path.")
            self.send(err.status, err.body)

    def do_POST(self):
        handler = ROUTES.get(urlparse(self.path).path)
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b""
        if handler is None:
            return self.send(404, ApiError(404, 500, "Unknown API.").body)
        try:
            self.body = json.loads(raw) if raw.strip() else {}
            self.device = self.headers.get("deviceid", "")
            with LOCK:
                result = handler(self)
            self.send(200, result)
        except ApiError as e:
            self.send(e.status, e.body)
        except (ValueError, TypeError, KeyError) as e:
            self.send(500, ApiError(500, 500, f"Bad request\n{e}").body)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--maintenance", action="store_true", help="checkVersion answers 503")
    parser.add_argument("--min-version", default=MIN_VERSION, help="oldest app version still allowed")
    args = parser.parse_args()
    server = ThreadingHTTPServer((HOST, args.port), Handler)
    server.maintenance = args.maintenance
    server.min_version = args.min_version
    server.daemon_threads = True
    # shutdown() must run off the serving thread.
    stop = lambda *_: threading.Thread(target=server.shutdown, daemon=True).start()
    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    print(f"backend stand-in on http://{HOST}:{args.port}/", flush=True)
    server.serve_forever()
    server.server_close()


if __name__ == "__main__":
    main()
