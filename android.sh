#!/bin/bash
# Run by Maven before kotlinc, in the project directory, with the local repository as $1.
# aars.txt lines: [test] groupId version artifactId... A nested mvn resolves these AARs; each classes.jar is
# unzipped into target/classes (test: target/test-classes), which are on kotlinc's and surefire's class path.
# aapt links app + AAR resources into target/app.ap_ (see src/test/resources/com/android/tools).
set -euo pipefail
R=$1 T=target G=target/r
mkdir -p $T/aar $G
sed 's/^/classes /; s/^classes test /test-classes /' aars.txt | while read o g v as; do
  for a in $as; do echo $o $g $a $v; done
done > $T/aar/list
x='<type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>a</groupId><artifactId>a</artifactId><version>1</version><dependencies>'
  while read o g a v; do echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>$x</dependency>"; done < $T/aar/list
  echo '</dependencies></project>'; } > $T/aar/pom.xml
mvn -q -f $T/aar/pom.xml -Dmaven.repo.local=$R compile
while read o g a v; do
  unzip -qo $R/${g//.//}/$a/$v/$a-$v.aar -d $T/aar/$g.$a
  unzip -qo $T/aar/$g.$a/classes.jar -d $T/$o
done < $T/aar/list

# aapt 1 predates two things in AAR resources: <id name=".."/> and API 31's android:lStar
find $T/aar -path '*/res/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' $T/aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/app.ap_ \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | paste -sd:)

# The app's R.java is committed (ids pinned in res/values/public.xml): each of its ids must be aapt's.
r=$(cd src/main/java; find * -name R.java)
ids() { grep -o '\w* *= *0x\w*' $1 | tr -d ' ' | sort; }
if comm -23 <(ids src/main/java/$r) <(ids $G/$r) | grep .; then
  echo "R.java ids differ from aapt's: fix res/values/public.xml" >&2; exit 1
fi
rm $G/$r
javac -d $T/classes $(find $G src/main/java -name '*.java')
