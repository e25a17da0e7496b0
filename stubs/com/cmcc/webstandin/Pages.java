// Part of the web server stand-in (see WebStandIn): the plainest working forms of the H5 pages the
// web screens load under invite_qjxy_base_url, using the app's "native" JavaScript bridge.
package com.cmcc.webstandin;

import java.util.HashMap;
import java.util.Map;

/**
 * The H5 pages. Each starts when the screen calls setNative() after loading it. The bridge answers
 * a call xxxFuncName(backId, "reply") by running reply(backId, json).
 */
final class Pages {

    private static final String HEAD = """
            <!DOCTYPE html><html><head><meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1"></head>
            <body><div id="app">Loading...</div><script>
            var H5 = location.href.split('/h5/')[0] + '/h5/', API = H5.slice(0, -3) + 'api/';
            var q = new URLSearchParams(location.search), cbs = {}, seq = 0, started = false;
            function setNative() { if (!started) { started = true; main(); } }
            function reply(id, data) { var f = cbs[id]; delete cbs[id]; if (f) f(data); }
            function ask(method, f, a, b) {
              var id = String(++seq); cbs[id] = f;
              if (a === undefined) native[method](id, 'reply'); else native[method](a, b, id, 'reply');
            }
            function me(f) {
              ask('getAllGroupsFuncName', function (d) {
                var id = String(d && d.userId || '');
                f(id.indexOf('+86') == 0 ? id.slice(3) : id, d && d.groupIds || []);
              });
            }
            function call(method, path, form, f) {
              var params = new URLSearchParams(form);
              fetch(API + path + (method == 'GET' ? '?' + params : ''), method == 'GET' ? {} : {method: 'POST', body: params})
                .then(function (r) { return r.json(); })
                .then(function (r) { if (r.code == 1) f(r.data); else alert(r.error); });
            }
            function esc(s) { return String(s == null ? '' : s).replace(/[&<>"']/g, function (c) { return '&#' + c.charCodeAt(0) + ';'; }); }
            function show(html) { document.getElementById('app').innerHTML = html; }
            function val(id) { return document.getElementById(id).value; }
            function date(ms) { return ms ? new Date(Number(ms)).toLocaleString() : ''; }
            function card(type, path, title, content, start, end) {
              native.sendGroupCardMessage(JSON.stringify({type: type, url: H5 + path, title: title, content: content,
                  startTime: String(start), endTime: String(end)}));
              native.dismissWebView();
            }
            function postList(kind, groups, title, link) {
              call('GET', 'h5/list', [['kind', kind]].concat(groups.map(function (g) { return ['groupId', g]; })), function (list) {
                show('<h3>' + esc(title) + '</h3>' + link + (list.length ? '' : '<p>Nothing yet.</p>') + list.map(function (n) {
                  return '<p><a href="' + H5 + kind + '/detail?id=' + n.id + '">' + esc(n.title) + '</a><br>' + date(n.time) + '</p>';
                }).join(''));
              });
            }
            """;

    private static final String TAIL = "\n</script></body></html>\n";

    private static final Map<String, String> MAINS = new HashMap<>();

    static {
        MAINS.put("activity", """
                function main() {
                  ask('getGroupInfoFuncName', function (g) {
                    call('GET', 'activity/getActivityList', g && g.id ? [['groupId', g.id]] : [], function (d) {
                      show('<h3>' + esc(g && g.name || 'Activities') + '</h3><p><a href="' + H5 + 'activity/create">New activity</a></p>'
                        + (d.list.length ? '' : '<p>Nothing yet.</p>') + d.list.map(function (a) {
                          return '<p><a href="' + H5 + 'activity/detail?id=' + a.activityId + '">' + esc(a.activityName) + '</a><br>'
                            + date(a.beginTime) + ' ' + esc(a.location) + '</p>';
                        }).join(''));
                    });
                  });
                }
                """);
        MAINS.put("activity/create", """
                var group = {};
                function main() {
                  call('GET', 'activity/getActivityType', [], function (types) {
                    show('<h3>New activity</h3><p>Name <input id="name"></p><p>Type <select id="type">' + types.map(function (t) {
                        return '<option value="' + t.id + '">' + esc(t.name) + '</option>';
                      }).join('') + '</select></p><p>Place <input id="place"></p>'
                      + '<p>Starts <input id="begin" type="datetime-local"></p><p>Ends <input id="end" type="datetime-local"></p>'
                      + '<p>About <textarea id="desc"></textarea></p><p><label><input id="signup" type="checkbox" checked> Sign-up</label></p>'
                      + '<p>Group: <span id="group"></span> <button onclick="pick()">Choose</button></p>'
                      + '<p><button onclick="save()">Publish</button></p>');
                    ask('getGroupInfoFuncName', setGroup);
                  });
                }
                function setGroup(g) {
                  group = g && g.id ? g : {};
                  document.getElementById('group').textContent = group.name || 'none (public)';
                }
                function pick() { ask('selectGroupIsFullShowPublicBackIdFuncName', setGroup, false, true); }
                function save() {
                  var type = document.getElementById('type'), begin = new Date(val('begin')).getTime(), end = new Date(val('end')).getTime();
                  if (!val('name') || !begin || !end) { alert('Name, start and end, please.'); return; }
                  me(function (phone) {
                    var a = {activityName: val('name'), activityType: type.value, activityTypeName: type.selectedIndex < 0 ? '' : type.options[type.selectedIndex].text,
                      isPublic: group.id ? 1 : 0, activityGroupId: group.id || '', activityDesc: val('desc'), location: val('place'),
                      beginTime: begin, endTime: end, isSignUp: document.getElementById('signup').checked ? 1 : 0,
                      registerBeginTime: Date.now(), registerEndTime: begin, initiatorId: phone, initiatorMobile: phone, contactsMobile: phone};
                    call('POST', 'activity/postActivity', a, function (id) {
                      if (group.id) card('3', 'activity/detail?id=' + id, a.activityName, a.activityDesc, begin, end);
                      location.href = H5 + 'activity/detail?id=' + id;
                    });
                  });
                }
                """);
        MAINS.put("activity/detail", """
                var phone = '';
                function main() { me(function (p) { phone = p; load(); }); }
                function load() {
                  call('GET', 'activity/getActivityDetail', {personId: phone, activityId: q.get('id')}, function (a) {
                    var own = a.initiatorMobile == phone;
                    show('<h3>' + esc(a.activityName) + '</h3><p>' + esc(a.activityTypeName) + '</p><p>' + date(a.beginTime) + ' - ' + date(a.endTime)
                      + '</p><p>' + esc(a.location) + '</p><p>' + esc(a.activityDesc) + '</p>'
                      + (a.noteContent ? '<p>Notice: ' + esc(a.activityNote) + ' ' + esc(a.noteContent) + '</p>' : '')
                      + '<p>' + a.participateCount + ' signed up, ' + a.favoriteTimes + ' favourites</p>'
                      + '<p><button onclick="favor(' + (1 - a.favor) + ')">' + (a.favor ? 'Unfavourite' : 'Favourite') + '</button> '
                      + (a.isSignUp == 1 && !a.partakeStatus ? '<button onclick="signUp()">Sign up</button>' : '') + '</p>'
                      + (own ? '<p><input id="nt" placeholder="Notice title"> <input id="nc" placeholder="Notice">'
                        + ' <button onclick="notice()">Post notice</button></p><p><button onclick="remove()">Delete</button></p>' : ''));
                  });
                }
                function favor(type) { call('POST', 'activity/favor', {LinkId: q.get('id'), FavoritesUser: phone, type: type}, load); }
                function signUp() { call('POST', 'activity/signUp', {activityId: q.get('id'), personContacts: phone}, load); }
                function notice() {
                  call('POST', 'activity/postActivityNotice', {activityId: q.get('id'), noteTitle: val('nt'), noteContent: val('nc')}, load);
                }
                function remove() { call('POST', 'activity/deleteActivity', {activityId: q.get('id')}, function () { location.href = H5 + 'activity'; }); }
                """);
        MAINS.put("welfare", """
                var phone = '', offers = [];
                function main() { me(function (p) { phone = p; load(); }); }
                function load() {
                  call('GET', 'h5/welfare', {phone: phone}, function (d) {
                    offers = d.offers;
                    show('<h3>Welfare</h3>' + (offers.length ? '' : '<p>Nothing yet.</p>') + offers.map(function (w, i) {
                      return '<p>' + esc(w.name) + ' ' + (d.claimed.indexOf(w.welfareProId) < 0
                        ? '<button onclick="claim(' + i + ')">Take it</button>' : '(taken)') + '</p>';
                    }).join(''));
                  });
                }
                function claim(i) {
                  var w = offers[i];
                  call('POST', 'h5/eaopPro', {phone: phone, welfareProId: w.welfareProId, welfareProName: w.welfareProName, id: w.id}, load);
                }
                """);
        MAINS.put("activity/mynotice", """
                function main() { me(function (phone, groups) { postList('notice', groups, 'My notices', ''); }); }
                """);
        MAINS.put("notice", """
                function main() {
                  ask('getGroupInfoFuncName', function (g) {
                    postList('notice', [g && g.id || ''], g && g.name || 'Notices', '<p><a href="' + H5 + 'notice/create">New notice</a></p>');
                  });
                }
                """);
        String create = """
                function main() {
                  show('<h3>' + TITLE + '</h3><p><input id="title" placeholder="Title"></p><p><textarea id="content" placeholder="'
                    + HINT + '"></textarea></p><p><button onclick="save()">Publish</button></p>');
                }
                function save() {
                  ask('getGroupInfoFuncName', function (g) {
                    me(function (phone) {
                      var post = {kind: KIND, groupId: g && g.id || '', title: val('title'), content: val('content'), options: val('content'), author: phone};
                      call('POST', 'h5/post', post, function (id) { card(TYPE, KIND + '/detail?id=' + id, post.title, post.content, Date.now(), ''); });
                    });
                  });
                }
                """;
        MAINS.put("notice/create", "var TITLE = 'New notice', HINT = 'Notice', KIND = 'notice', TYPE = '1';\n" + create);
        MAINS.put("vote/create", "var TITLE = 'New vote', HINT = 'One option a line', KIND = 'vote', TYPE = '2';\n" + create);
        String detail = """
                var phone = '';
                function main() { me(function (p) { phone = p; load(); }); }
                function load() {
                  call('GET', 'h5/get', {id: q.get('id'), voter: phone}, function (n) {
                    show('<h3>' + esc(n.title) + '</h3><p>' + date(n.time) + '</p>' + (n.options ? n.options.map(function (o, i) {
                        return '<p><button onclick="vote(' + i + ')"' + (n.mine == i ? ' disabled' : '') + '>' + esc(o) + '</button> ' + n.counts[i] + '</p>';
                      }).join('') : '<p>' + esc(n.content) + '</p>'));
                  });
                }
                function vote(i) { call('POST', 'h5/vote', {id: q.get('id'), voter: phone, option: i}, load); }
                """;
        MAINS.put("notice/detail", detail);
        MAINS.put("vote/detail", detail);
    }

    private Pages() {
    }

    /**
     * @return the page at this path under the H5 base, or null when there is none
     */
    static String page(String path) {
        String main = MAINS.get(path.replaceAll("/$", ""));
        return main == null ? null : HEAD + main + TAIL;
    }
}
