#!/bin/bash
# The app's start: builds, starts the backend stand-in on loopback, then runs the launcher
# activity under Robolectric (app.start.AppStart), which reads steps from standard input.
# Both end when the input ends or says quit.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >&2
server=
if [ -f stubs/backend/server.py ]; then
  python3 stubs/backend/server.py >target/backend.log 2>&1 &
  server=$!
  trap 'kill $server 2>/dev/null' EXIT
  sleep 1
fi
java -Drobolectric.usePreinstrumentedJars=false -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" \
  app.start.AppStart
