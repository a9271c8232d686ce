#!/usr/bin/env python3
"""Stand-in for the company's Norsavia server, which can't be had here.

It serves, on loopback, the two calls that the app's Norsavia client makes:
  POST /api/AppGuardLogin              login of a guard (PersonName, PassWord)
  POST /api/appleavefactoryrecsubmit   lookup of an exit pass (FBarCode)
Each reads the form field "data" as the JSON that the client builds and answers from
data.json beside this file.

Usage: python3 stubs/server/norsavia_server.py [port]   (default 8082; 0 picks a free port)
It prints "listening on http://127.0.0.1:PORT/api", the value for -Dnorsavia.api.domain.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json'), encoding='utf-8') as f:
    DATA = json.load(f)


def pick(record, keys):
    answer = {key: record[key] for key in keys}
    answer['flag'] = True
    return answer


def login(request):
    for user in DATA['users']:
        if user['PersonName'] == request.get('PersonName') and user['PassWord'] == request.get('PassWord'):
            return pick(user, ('Id', 'Name', 'PersonName', 'CompanyName', 'DepartName'))
    return {'flag': False, 'msg': '用户名或密码错误'}


def submit(request):
    code = request.get('FBarCode')
    for exit_pass in DATA['passes']:
        if exit_pass['FBarCode'] == code:
            return pick(exit_pass, ('Id', 'FCarNo', 'FServiceItems', 'FByPeople', 'FDepart', 'FFactoryTime'))
    return {'flag': False, 'msg': '出厂单不存在: %s' % code}


ROUTES = {'/api/AppGuardLogin': login, '/api/appleavefactoryrecsubmit': submit}


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        route = ROUTES.get(self.path)
        if route is None:
            self.send_error(404)
            return
        form = parse_qs(self.rfile.read(int(self.headers.get('Content-Length', 0))).decode('utf-8'))
        try:
            request = json.loads(form['data'][0])
        except (KeyError, ValueError):
            self.send_error(400)
            return
        body = json.dumps(route(request), ensure_ascii=False).encode('utf-8')
        self.send_response(200)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    server = HTTPServer(('127.0.0.1', int(sys.argv[1]) if len(sys.argv) > 1 else 8082), Handler)
    print('listening on http://127.0.0.1:%d/api' % server.server_port, flush=True)
    server.serve_forever()
