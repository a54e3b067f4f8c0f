#!/usr/bin/env bash
# Runs the JUnit tests of the fragment rcp.dtuconfiguration.tests inside the real program: copies
# product/target/dtuconfiguration to target/run, adds the fragment, starts the program's start
# script with the test application on the current DISPLAY and a fresh workspace, and exits 0 only
# when the application says "N passed, 0 failed" and exits 0. Run by Maven (integration-test).
# Environment: DTU_TESTS  simple names of the test classes to run, comma separated (default: all)
set -euo pipefail

here="$(cd "$(dirname "$0")" && pwd)"
root="$(cd "$here/../.." && pwd)"
run="$here/target/run"
fragment="$(ls "$here"/target/dtuconfiguration-tests-*.jar)"

rm -rf "$run"
cp -r "$root/product/target/dtuconfiguration" "$run"
cp "$fragment" "$run/plugins/rcp.dtuconfiguration.tests.jar"
sed -i 's|reference:file:dtuconfiguration.jar|&,reference:file:rcp.dtuconfiguration.tests.jar|' "$run/configuration/config.ini"
grep -q rcp.dtuconfiguration.tests.jar "$run/configuration/config.ini"
mkdir -p "$run/tmp"

# The program's log (slf4j-simple) goes to the debug console, as when a user runs it; the stand-ins' logs are
# in target/run/tmp/device*/. GSETTINGS_BACKEND=memory: no dconf warnings from GTK's file chooser.
set +e
GSETTINGS_BACKEND=memory DTU_JAVA_OPTS="-Ddtu.root=$root -Ddtu.tests=${DTU_TESTS:-} -Djava.io.tmpdir=$run/tmp" \
  timeout -k 10 600 "$run/dtuconfiguration" --data "$run/workspace" -clearPersistedState \
  -application rcp.dtuconfiguration.tests 2>&1 | tee "$run/output.log"
status=${PIPESTATUS[0]}
set -e
if [ "$status" -ne 0 ] || ! grep -Eq '^([a-z]+: )?[0-9]+ passed, 0 failed$' "$run/output.log"; then
  echo "run-osgi-tests.sh: OSGi tests failed (exit code $status)" >&2
  exit 1
fi
