#!/bin/sh
# Stand-in for the DTU/RTU device, used for trying and testing the configurator without the
# hardware.
#
# Creates a virtual serial port pair with socat and runs the stand-in on one end. The
# configurator opens the other end, whose name jssc's SerialPortList lists on Linux
# (/dev/(ttyS|ttyUSB|ttyACM|ttyAMA|rfcomm|ttyO|ttyM|ttyMXUSB|ttyMUE)N), so discovery finds it.
# Creating the link in /dev needs root, so run it as root.
#
# Usage: run-device.sh [--password X [--expired]] [--seed FILE] [--debug-interval SECONDS]
# Environment:
#   DTU_PORT        the configurator's end (default /dev/ttyS90)
#   DTU_DEVICE_PTY  the stand-in's end (default /tmp/dtu-device-pty)
#   JAVA            java command (default java)
# Build first: mvn -B -q install -pl protocol,stubs/device -am   (from the repository root)
# Stop it with Ctrl-C, or with kill -TERM on the script's pid when it runs in the background (a
# shell started in the background ignores SIGINT); socat and the stand-in are then stopped too.

set -eu

DTU_PORT="${DTU_PORT:-/dev/ttyS90}"
DTU_DEVICE_PTY="${DTU_DEVICE_PTY:-/tmp/dtu-device-pty}"
JAVA="${JAVA:-java}"
HERE="$(cd "$(dirname "$0")" && pwd)"
JAR="$HERE/target/device-stub-1.0.0.jar"

if [ ! -f "$JAR" ] || [ ! -d "$HERE/target/lib" ]; then
	echo "run-device.sh: $JAR or target/lib missing; build with: mvn -B -q install -pl protocol,stubs/device -am" >&2
	exit 1
fi
command -v socat >/dev/null 2>&1 || { echo "run-device.sh: socat not found (apt-get install socat)" >&2; exit 1; }
# Never shadow a real port or a pair that is still in use.
for link in "$DTU_PORT" "$DTU_DEVICE_PTY"; do
	if [ -e "$link" ] || [ -L "$link" ]; then
		if [ -L "$link" ] && [ ! -e "$link" ]; then
			rm -f "$link"    # dangling link left by a killed socat
		else
			echo "run-device.sh: $link already exists; choose another name (DTU_PORT / DTU_DEVICE_PTY)" >&2
			exit 1
		fi
	fi
done

socat "pty,raw,echo=0,link=$DTU_PORT" "pty,raw,echo=0,link=$DTU_DEVICE_PTY" &
SOCAT_PID=$!
cleanup() {
	trap - EXIT INT TERM
	kill "$SOCAT_PID" 2>/dev/null || true
	wait "$SOCAT_PID" 2>/dev/null || true
	rm -f "$DTU_PORT" "$DTU_DEVICE_PTY" 2>/dev/null || true
}
trap cleanup EXIT
trap 'exit 130' INT
trap 'exit 143' TERM

i=0
while [ ! -e "$DTU_PORT" ] || [ ! -e "$DTU_DEVICE_PTY" ]; do
	i=$((i + 1))
	if [ "$i" -gt 50 ] || ! kill -0 "$SOCAT_PID" 2>/dev/null; then
		echo "run-device.sh: socat did not create $DTU_PORT and $DTU_DEVICE_PTY" >&2
		exit 1
	fi
	sleep 0.1
done
echo "run-device.sh: configurator port $DTU_PORT, device end $DTU_DEVICE_PTY"

"$JAVA" -jar "$JAR" "$DTU_DEVICE_PTY" --seed "$HERE/seed.properties" "$@" &
JAVA_PID=$!
# Stop the stand-in too when this script is told to stop.
trap 'kill "$JAVA_PID" 2>/dev/null; wait "$JAVA_PID" 2>/dev/null; exit 143' TERM
trap 'kill "$JAVA_PID" 2>/dev/null; wait "$JAVA_PID" 2>/dev/null; exit 130' INT
wait "$JAVA_PID"
