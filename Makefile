R=src/main/java/com/obnemex/app/R.java
J=target:/usr/share/java/junit4.jar
all: target/app.ap_
target/app.ap_: $(shell find src/main)
	mkdir -p target/p/values
	javac -d target $R
	awk 'BEGIN{print "<resources>"} /class [a-z]+ /{t=$$5} / int /{n=$$5; if(t=="style")gsub("_",".",n); if(t=="id")print "<item type=\"id\" name=\""n"\"/>"; printf "<public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n",t,n,$$7} END{print "</resources>"}' $R >target/p/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/p --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F $@
test: all
	javac -d target -cp $J src/test/java/com/obnemex/app/*.java
	java -cp $J org.junit.runner.JUnitCore com.obnemex.app.RTest
.PHONY: all test
