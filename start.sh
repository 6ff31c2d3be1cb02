#!/usr/bin/env bash
# Starts the app the way its users run it: the server stand-in, then KalenderMainActivity under
# Robolectric (the app's host here), which prints each screen and saves its screenshot in
# target/screens.
cd "$(dirname "$0")"
python3 stubs/server/server.py 8765 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
