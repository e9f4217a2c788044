#!/usr/bin/env python3
"""Stand-in for the app's config server, which can't be had here.

Answers GET /<network operator name> with the JSON in config-server/<name>.json beside this file;
the empty name (GET /) reads config-server/default.json. Anything else is 404.
Start: python3 stubs/config_server.py [port]   (port 8080 by default, on 127.0.0.1)
"""
import http.server
import os
import sys
import urllib.parse

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'config-server')


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        name = urllib.parse.unquote(urllib.parse.urlsplit(self.path).path[1:]) or 'default'
        path = os.path.join(DATA, os.path.basename(name) + '.json')
        if '/' in name or not os.path.isfile(path):
            self.send_error(404)
            return
        with open(path, 'rb') as f:
            body = f.read()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    http.server.ThreadingHTTPServer(('127.0.0.1', port), Handler).serve_forever()
