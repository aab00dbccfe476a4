#!/usr/bin/env bash
# Starts the app on its host here (Robolectric, SDK 35) against the backend's stand-in and prints
# the screen the user lands on. Usage: bash tools/start.sh [email password]  (logs in if given)
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/setup.sh
login=()
if [ $# -ge 2 ]; then login=(-Dstart.email="$1" -Dstart.password="$2"); fi
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "${login[@]}"
