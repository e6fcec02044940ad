#!/usr/bin/env bash
# Starts the app in Robolectric (its host here) with the server stand-in, driven by typed commands.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B -ntp -o test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test.classpath < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.gardatra.loverys.AppConsole
