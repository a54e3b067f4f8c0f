#!/usr/bin/env bash
# Starts the DTU configuration program (Eclipse RCP) from the run folder this script sits in.
#
#   dtuconfiguration [--data DIR] [Eclipse/application arguments ...]
#
# Arguments not known here are passed on, e.g. -clearPersistedState (forget the saved window layout).
# Environment:
#   DTU_DATA       workspace folder (window layout, preferences); default $HOME/.dtuconfiguration
#   JAVA_HOME      Java 17 or newer to use; default: java on the PATH
#   DTU_JAVA_OPTS  extra options for the Java VM, e.g. "-Xmx512m"
# The window opens on the current $DISPLAY; the script ends when the window is closed,
# with the program's exit code.
set -euo pipefail

here="$(cd "$(dirname "$(readlink -f "${BASH_SOURCE[0]}")")" && pwd)"
data="${DTU_DATA:-${HOME:?HOME is not set}/.dtuconfiguration}"

args=()
while [ $# -gt 0 ]; do
  case "$1" in
    --data|-data)
      [ $# -ge 2 ] || { echo "dtuconfiguration: $1 needs a folder" >&2; exit 2; }
      data="$2"; shift 2 ;;
    --data=*)
      data="${1#--data=}"; shift ;;
    -h|--help)
      sed -n '2,12s/^# \{0,1\}//p' "${BASH_SOURCE[0]}"; exit 0 ;;
    *)
      args+=("$1"); shift ;;
  esac
done

if [ -n "${JAVA_HOME:-}" ]; then java="$JAVA_HOME/bin/java"; else java="java"; fi
if ! command -v "$java" >/dev/null 2>&1; then
  echo "dtuconfiguration: no java found (install Java 17 or set JAVA_HOME)" >&2
  exit 1
fi
if [ -z "${DISPLAY:-}" ] && [ -z "${WAYLAND_DISPLAY:-}" ]; then
  echo "dtuconfiguration: warning: neither DISPLAY nor WAYLAND_DISPLAY is set; the window cannot open" >&2
fi

mkdir -p "$data"
data="$(cd "$data" && pwd)"

# The launcher looks for the framework in plugins/ by the name given with -framework: the name
# "org.eclipse.osgi" would only match versioned file names (org.eclipse.osgi_3.19.0.jar).
# shellcheck disable=SC2086  # DTU_JAVA_OPTS is split into words on purpose
exec "$java" ${DTU_JAVA_OPTS:-} \
  -jar "$here/plugins/org.eclipse.equinox.launcher.jar" \
  -framework org.eclipse.osgi.jar \
  -configuration "$here/configuration" \
  -data "$data" \
  -consoleLog \
  ${args[@]+"${args[@]}"}
